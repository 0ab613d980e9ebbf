/*
 * Downloads one effect or frame file by name and reports where it was saved. The constructor uses
 * isEffect to pick the remote base URL and the local folder, builds a high-priority request whose
 * destination is a dot-prefixed file, and enqueues it at once. The inner listener then moves the
 * progress bar and calls back IDownLoadPath on completion or failure.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.download;

import android.net.Uri;
import android.widget.ProgressBar;

import com.moviemaker.mylibs.ConfigLibs;
import com.moviemaker.mylibs.download.DefaultRetryPolicy;
import com.moviemaker.mylibs.download.DownloadRequest;
import com.moviemaker.mylibs.download.DownloadStatusListenerV1;
import com.moviemaker.mylibs.download.RetryPolicy;
import com.moviemaker.mylibs.download.ThinDownloadManager;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.FileUtil;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.ResourceUltil;

public class DownloadEffect {
    private IDownLoadPath mIDownLoad;
    private String path;
    private ProgressBar progressBar;
    private boolean isEffect = true;

    public DownloadEffect(ThinDownloadManager downloadManager, IDownLoadPath mIDownLoad, String nameEffect, ProgressBar progressBar, boolean isEffect) {
        this.mIDownLoad = mIDownLoad;
        this.progressBar = progressBar;
        // Starts the bar at 0 before any progress callback arrives.
        this.progressBar.setProgress(0);
        this.isEffect = isEffect;

        final RetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 3, 2);

        Uri downloadUri;
        if (isEffect) {
            // For a name n, the destination is <effect folder>/.n and the source is the effect
            // base URL with n appended. The path must be set before the request is enqueued,
            // because the listener reads it later.
            this.path = FileUtil.getEffectFolder() + "/." + nameEffect;
            downloadUri = Uri.parse(ConfigLibs.video_effect + nameEffect);
        } else {
            this.path = FileUtil.getImageBorder() + "/." + nameEffect;
            downloadUri = Uri.parse(ResourceUltil.video_frame + nameEffect);
        }
        Uri destinationUri = Uri.parse(path);
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                .setRetryPolicy(retryPolicy).setDownloadContext(nameEffect)
                .setStatusListener(new MyDownloadStatusListener());

        // Enqueued before the constructor returns, so the caller needs no further call to get
        // callbacks.
        downloadManager.add(downloadRequest);
    }

    private class MyDownloadStatusListener implements DownloadStatusListenerV1 {

        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {
            mIDownLoad.onCompleted(path);
        }

        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            mIDownLoad.onCancel();
            // Removes any partial file at the destination after the caller has been told of the
            // failure.
            FileUtil.deleteFile(path);

        }

        @Override
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
            downloadRequest.getDownloadId();
            // Updates the bar given to the constructor on every progress event.
            progressBar.setProgress(progress);
        }
    }
}
