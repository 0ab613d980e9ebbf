/*
 * Callback that receives the integer code of an action chosen for a selected video.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.joinandcut;

public interface OnSelectedVideoListener {
    public void actionSelected(int action);
}
