/*
 * Declares two no-argument callbacks, onFinish and onDone, for implementers.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.dialog;

public interface IConfirm {
    void onFinish();

    void onDone();
}
