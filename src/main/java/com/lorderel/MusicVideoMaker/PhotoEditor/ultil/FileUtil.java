/*
 * Each getter builds one folder path and creates the folder when missing before returning it, so
 * callers can list or write into it right away. copyStream does the byte copying for both
 * SortAndEditActivity and the asset copy.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.ultil;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders under external storage + Config.PATH_FOLDER, each made when missing.
 */
public class FileUtil {

    private static String getFolder(String name) {
        // Plain string joining adds no separators, so Config.PATH_FOLDER and each name must carry
        // their own slashes.
        File folder = new File(Environment.getExternalStorageDirectory() + Config.PATH_FOLDER + name);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    public static String getImageInput() {
        return getFolder(Config.PATH_IMAGE_INPUT);
    }

    public static String getEffectFolder() {
        return getFolder(Config.PATH_VIDEO_EFFECT);
    }

    public static String getImageBorder() {
        return getFolder(Config.PATH_FRAME);
    }

    public static String getMyVideo() {
        return getFolder(Config.PATH_VIDEO);
    }

    public static boolean deleteFile(String path) {
        // A null path gives false without touching storage.
        return path != null && new File(path).delete();
    }

    public static void copyStream(InputStream in, String pathOut) throws IOException {
        OutputStream out = new FileOutputStream(pathOut);
        try {
            byte[] buffer = new byte[8192];
            // Copies 8 KB per pass and stops when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Both streams are closed even when a read or write fails, so the caller must not use
            // in afterwards.
            out.close();
            in.close();
        }
    }

    /**
     * Copies an asset to pathOut; returns false when the asset can't be read or written.
     */
    public static boolean copyFileAssets(Context context, String pathAsset, String pathOut) {
        try {
            copyStream(context.getAssets().open(pathAsset), pathOut);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
