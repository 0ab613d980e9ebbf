/*
 * Receives a finished download's local path, or a cancel signal.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.download;

public interface IDownLoadPath {
    void onCompleted(String path);

    void onCancel();
}
