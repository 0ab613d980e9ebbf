package com.lorderel.MusicVideoMaker.PhotoEditor.gallerynew.ui;

/**
 * mvp view
 */
public interface MvpView {
}
