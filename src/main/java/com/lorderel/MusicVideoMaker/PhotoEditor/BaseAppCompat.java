/*
 * Gives every activity that extends it three helpers built on platform intents and AsyncTask:
 * opening a store link, sending a video file to a chooser, and running a callback pair first off
 * and then back on the main thread. Nothing is kept between calls; each helper builds its intent
 * or task afresh.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import com.moviemaker.mylibs.ConfigLibs;
import com.moviemaker.mylibs.asyntask.IDoBackGround;

import java.io.File;

/**
 * What every screen of the app shares: the store page of an app, sharing a video, and background
 * work.
 */
public class BaseAppCompat extends AppCompatActivity {

    public void showDetailApp(String packageName) {
        // The link is ConfigLibs.linkPlay with the package name appended as is; startActivity
        // throws ActivityNotFoundException when no app can open it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConfigLibs.linkPlay + packageName)));
    }

    /**
     * Offers the video with the text to other apps; the file goes out through the FileProvider,
     * with read access granted to the chosen app.
     */
    public void shareImageAndText(String path, String title, String text) {
        // The authority is the package name plus ".provider"; getUriForFile throws
        // IllegalArgumentException when no FileProvider with that authority covers the path.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND).setType("video/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, title));
    }

    /**
     * onDoBackGround runs on a worker thread, then onCompleted on the main thread.
     */
    public void doBackGround(final IDoBackGround iDoBackGround) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // isCancelled is read once, as the work starts, so the callback gets a snapshot
                // rather than a live flag.
                iDoBackGround.onDoBackGround(isCancelled());
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                iDoBackGround.onCompleted();
            }
        }.execute();
    }
}
