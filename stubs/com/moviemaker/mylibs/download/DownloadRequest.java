// Stand-in for the maker's own library (not served): what to download, where to, and who hears.
package com.moviemaker.mylibs.download;

import android.net.Uri;

public class DownloadRequest {
    public enum Priority {HIGH}

    final Uri uri;
    Uri destinationUri;
    Priority priority;
    RetryPolicy retryPolicy;
    Object downloadContext;
    DownloadStatusListenerV1 statusListener;
    int downloadId;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setDownloadContext(Object downloadContext) {
        this.downloadContext = downloadContext;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
        this.statusListener = statusListener;
        return this;
    }

    public int getDownloadId() {
        return downloadId;
    }
}
