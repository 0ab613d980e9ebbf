/*
 * Scales with filtering; takes height before width and swaps them for createScaledBitmap.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.ultil;

import android.graphics.Bitmap;

public class BitmapUtil {
    public static Bitmap getResizedBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
