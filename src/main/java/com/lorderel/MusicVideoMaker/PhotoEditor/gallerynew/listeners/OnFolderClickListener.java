/*
 * Callback that receives the folder the user tapped.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.gallerynew.listeners;

import com.lorderel.MusicVideoMaker.PhotoEditor.gallerynew.model.Folder;

public interface OnFolderClickListener {
    void onFolderClick(final Folder bucket);
}
