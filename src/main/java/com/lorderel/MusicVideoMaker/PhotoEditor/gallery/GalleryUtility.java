/*
 * Loads a MediaStore mini thumbnail for an image id, at half size, and rotates it to the given
 * orientation. On a right angle, getThumbnailBitmap returns the rotated copy. At 0 degrees,
 * rotateImage returns null, so the unrotated thumbnail is returned as it is. Any exception makes
 * the result null.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.provider.MediaStore;

public class GalleryUtility {
    public static Bitmap getThumbnailBitmap(Context context, int imageId, int rotateDegree) {
        Bitmap thumbBitmap = null;
        BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
        // Sample size 2 halves each dimension of the decoded thumbnail.
        bmpOptions.inSampleSize = 2;

        try {
            thumbBitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), imageId, MediaStore.Images.Thumbnails.MINI_KIND, bmpOptions);

            // If no thumbnail came back and rotation is non-zero, getWidth throws, and the catch
            // below turns that into null.
            Bitmap rotateBitmap = rotateImage(thumbBitmap, rotateDegree);

            if (rotateBitmap != null) {
                thumbBitmap = rotateBitmap;
            }

        } catch (Exception e) {
            thumbBitmap = null;
        }
        return thumbBitmap;
    }

    // Returns null when no rotation is needed.
    private static Bitmap rotateImage(Bitmap image, int orientation) {
        Matrix matrix = new Matrix();
        // Only 90, 180 and 270 add a rotation; any other non-zero value still gets a copy through
        // createBitmap, with an identity matrix.
        if (orientation == 90) {
            matrix.postRotate(90);
        } else if (orientation == 180) {
            matrix.postRotate(180);
        } else if (orientation == 270) {
            matrix.postRotate(270);
        }

        Bitmap rotatedImage = null;
        if (orientation != 0) {
            // Filtering is on, so the rotated copy is smoothed.
            rotatedImage = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        }

        return rotatedImage;
    }
}
