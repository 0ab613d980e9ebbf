/*
 * Screen contract for the image picker: it toggles a loading indicator, receives fetched images
 * with folders, an error or an empty result, and reports a captured image or the final list of
 * chosen images.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.gallerynew.ui;

import com.lorderel.MusicVideoMaker.PhotoEditor.gallerynew.model.Folder;
import com.lorderel.MusicVideoMaker.PhotoEditor.gallerynew.model.Image;

import java.util.List;

/**
 * Image picker view interface
 */
public interface ImagePickerView extends MvpView {

    void showLoading(final boolean isLoading);

    void showFetchCompleted(final List<Image> images,final  List<Folder> folders);

    void showError(final Throwable throwable);

    void showEmpty();

    void showCapturedImage();

    void finishPickImages(final List<Image> images);
}
