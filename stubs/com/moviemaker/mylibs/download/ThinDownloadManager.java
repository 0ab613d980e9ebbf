// Stand-in for the maker's own library (not served): each request is downloaded over HTTP to its
// destination on a worker thread, tried again on I/O errors as its RetryPolicy says; progress,
// completion and failure are reported on the main thread.
package com.moviemaker.mylibs.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class ThinDownloadManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger lastId = new AtomicInteger();

    public int add(final DownloadRequest request) {
        request.downloadId = lastId.incrementAndGet();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                download(request);
            }
        }, "download-" + request.downloadId);
        worker.setDaemon(true);
        worker.start();
        return request.downloadId;
    }

    private void download(final DownloadRequest request) {
        while (true) {
            try {
                int status = transfer(request);
                if (status == HttpURLConnection.HTTP_OK) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            request.statusListener.onDownloadComplete(request);
                        }
                    });
                } else {
                    fail(request, status, "HTTP " + status);
                }
                return;
            } catch (IOException e) {
                if (!request.retryPolicy.retry()) {
                    fail(request, 0, String.valueOf(e));
                    return;
                }
            }
        }
    }

    private int transfer(final DownloadRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
        connection.setConnectTimeout(request.retryPolicy.getCurrentTimeout());
        connection.setReadTimeout(request.retryPolicy.getCurrentTimeout());
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                return status;
            }
            final long total = connection.getContentLength();
            File destination = new File(request.destinationUri.getPath());
            destination.getParentFile().mkdirs();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(destination);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    final long downloaded = done;
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            request.statusListener.onProgress(request, total, downloaded, progress);
                        }
                    });
                }
            } finally {
                out.close();
            }
            return status;
        } finally {
            connection.disconnect();
        }
    }

    private void fail(final DownloadRequest request, final int errorCode, final String errorMessage) {
        post(new Runnable() {
            @Override
            public void run() {
                request.statusListener.onDownloadFailed(request, errorCode, errorMessage);
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
