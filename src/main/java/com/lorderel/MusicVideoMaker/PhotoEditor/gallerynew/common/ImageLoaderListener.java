/*
 * Callback for an image load: one method receives the loaded images and their folders, the other
 * the failure that stopped loading.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.gallerynew.common;

import com.lorderel.MusicVideoMaker.PhotoEditor.gallerynew.model.Folder;
import com.lorderel.MusicVideoMaker.PhotoEditor.gallerynew.model.Image;

import java.util.List;

public interface ImageLoaderListener {

    public void onImageLoaded(final List<Image> images, final List<Folder> folders);

    public void onFailed(Throwable throwable);
}
