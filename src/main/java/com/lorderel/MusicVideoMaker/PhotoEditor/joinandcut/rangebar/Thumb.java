/*
 * A handle of a range bar, drawn either as a resized bitmap with a duration label beside it or as
 * a filled circle when a radius or color is given. Its y is fixed. The owner moves it with setX,
 * switches its look with press and release, and tests touches with isInTargetZone. ConnectingLine
 * reads getX and getHeightBitmap from two handles to draw the bar between them.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.joinandcut.rangebar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import com.lorderel.MusicVideoMaker.PhotoEditor.R;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.BitmapUtil;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.UtilLibs;

class Thumb {

    private static final String TAG = Thumb.class.getSimpleName();
    /**
     * Smallest half-side, in dp, of the touch zone; a larger thumb radius replaces it.
     */
    private static final float MINIMUM_TARGET_RADIUS_DP = 24;
    /**
     * The normal and pressed defaults hold the same value, so a circle thumb looks the same when
     * pressed unless a pressed color is passed.
     */
    private static final int DEFAULT_THUMB_COLOR_NORMAL = 0xFF33b5e5;
    private static final int DEFAULT_THUMB_COLOR_PRESSED = 0xFF33b5e5;
    private static final float DEFAULT_THUMB_RADIUS_DP = 14;

    /**
     * These half sizes come from the bitmaps at construction and are final. setThumbImage resizes
     * with the same lineWeight arguments, so they stay in step.
     */
    private final float mHalfWidthNormal;
    private final float mHalfHeightNormal;
    private final float mHalfWidthPressed;
    private final float mHalfHeightPressed;
    private final float mTargetRadiusPx;
    private final float mY;

    private Bitmap mImageNormal, mImagePressed;
    private boolean mUseBitmap;
    private Paint mPaintNormal, mPaintPressed;
    private float mX, mThumbRadiusPx;
    private int mThumbColorNormal, mThumbColorPressed;
    private boolean mIsPressed = false;
    private boolean isLeft = true;
    private Resources res;
    private Paint mPaintText;
    private int lineWeight;
    /**
     * Last normal image id set through setThumbImage. It starts at 0, so the first call with any
     * non-zero id reloads the bitmaps.
     */
    private int thumbNormal;
    private int thumbPress;
    private int duration;

    Thumb(final Context ctx,
          boolean isLeft,
          final float y,
          final int thumbColorNormal,
          final int thumbColorPressed,
          final float thumbRadiusDP,
          final int thumbImageNormal,
          final int thumbImagePressed) {
        res = ctx.getResources();
        this.isLeft = isLeft;
        // Pixel size from the dimension resource, truncated to int. Both bitmaps are resized with
        // lineWeight and lineWeight / 2.
        lineWeight = (int) res.getDimension(R.dimen.height_skee_merge_video);
        mImageNormal = BitmapUtil.getResizedBitmap(BitmapFactory.decodeResource(res, thumbImageNormal), lineWeight, lineWeight / 2);
        mImagePressed = BitmapUtil.getResizedBitmap(BitmapFactory.decodeResource(res, thumbImagePressed), lineWeight, lineWeight / 2);


        // -1 marks an unset value. The bitmap is used only when the radius and both colors are all
        // -1. Otherwise a circle is drawn and each -1 falls back to its default: radius 10 with
        // both colors -1 gives a 10dp circle in the default color.
        if (thumbRadiusDP == -1 && thumbColorNormal == -1 && thumbColorPressed == -1) {
            mUseBitmap = true;
        } else {
            mUseBitmap = false;
            if (thumbRadiusDP == -1) {
                mThumbRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        DEFAULT_THUMB_RADIUS_DP,
                        res.getDisplayMetrics());
            } else {
                mThumbRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        thumbRadiusDP,
                        res.getDisplayMetrics());
            }
            if (thumbColorNormal == -1) {
                mThumbColorNormal = DEFAULT_THUMB_COLOR_NORMAL;
            } else {
                mThumbColorNormal = thumbColorNormal;
            }
            if (thumbColorPressed == -1) {
                mThumbColorPressed = DEFAULT_THUMB_COLOR_PRESSED;
            } else {
                mThumbColorPressed = thumbColorPressed;
            }

            mPaintNormal = new Paint();
            mPaintNormal.setColor(mThumbColorNormal);
            mPaintNormal.setAntiAlias(true);

            mPaintPressed = new Paint();
            mPaintPressed.setColor(mThumbColorPressed);
            mPaintPressed.setAntiAlias(true);
        }

        // The bitmaps are decoded and measured in both modes, so these half sizes exist even for a
        // circle thumb.
        mHalfWidthNormal = mImageNormal.getWidth() / 2f;
        mHalfHeightNormal = mImageNormal.getHeight() / 2f;
        mHalfWidthPressed = mImagePressed.getWidth() / 2f;
        mHalfHeightPressed = mImagePressed.getHeight() / 2f;
        // The radius is raised to at least 24dp and truncated to whole dp before conversion: -1
        // gives 24dp, and 30.7 gives 30dp.
        mTargetRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                (int) Math.max(MINIMUM_TARGET_RADIUS_DP, thumbRadiusDP),
                res.getDisplayMetrics());

        // The starting x is half the width, so the bitmap's left edge begins at 0.
        mX = mHalfWidthNormal;
        mY = y;
        mPaintText = new Paint();
        mPaintText.setColor(Color.WHITE);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setTextSize(25);
    }

    /**
     * Reloads only when the normal id differs from the last one. A call that changes only the
     * pressed id leaves both bitmaps as they are.
     */
    public void setThumbImage(int thumbNormal, int thumbPress) {
        if (this.thumbNormal != thumbNormal) {
            this.thumbNormal = thumbNormal;
            this.thumbPress = thumbPress;
            mImageNormal = BitmapUtil.getResizedBitmap(BitmapFactory.decodeResource(res, this.thumbNormal), lineWeight, lineWeight / 2);
            mImagePressed = BitmapUtil.getResizedBitmap(BitmapFactory.decodeResource(res, this.thumbPress), lineWeight, lineWeight / 2);
        }
    }

    /**
     * ConnectingLine uses this as its stroke width.
     */
    public int getHeightBitmap() {
        return mImageNormal.getHeight();
    }

    float getHalfWidth() {
        return mHalfWidthNormal;
    }

    float getHalfHeight() {
        return mHalfHeightNormal;
    }

    void setX(final float x) {
        mX = x;
    }

    float getX() {
        return mX;
    }

    boolean isPressed() {
        return mIsPressed;
    }

    void press() {
        mIsPressed = true;
    }

    void release() {
        mIsPressed = false;
    }

    /**
     * For example, setDuration(25) stores 2500, which draw passes to convertDurationMili.
     */
    void setDuration(int duration) {
        this.duration = duration * 100;
    }

    /**
     * The hit zone is a square, not a circle, and its edges count: with mX at 100 and a 60px
     * radius, any x from 40 to 160 is inside.
     */
    boolean isInTargetZone(final float x, final float y) {
        if (Math.abs(x - mX) <= mTargetRadiusPx && Math.abs(y - mY) <= mTargetRadiusPx) {
            return true;
        }
        return false;
    }


    void draw(final Canvas canvas) {
        if (mUseBitmap) {
            Bitmap bitmap;
            if (mIsPressed) {
                bitmap = mImagePressed;
            } else {
                bitmap = mImageNormal;
            }
            float top;
            float left;

            // The pressed branch centers the bitmap with the pressed half sizes and tints the
            // label with the accent color. The normal branch below does the same with white.
            if (mIsPressed) {
                top = mY - mHalfHeightPressed;
                left = mX - mHalfWidthPressed;
                mPaintText.setColor(res.getColor(R.color.colorAccent));
                canvas.drawBitmap(bitmap, left, top, null);
                // Integer division sets the label x. For a 90px-wide bitmap, a left thumb puts the
                // text at left + 22 and a right thumb at left - 45, to the left of the image. The
                // baseline sits half the bitmap height from the canvas top, not from mY.
                float x_text;
                if (isLeft) {
                    x_text = left + bitmap.getWidth() / 4;
                } else {
                    x_text = left - bitmap.getWidth() / 2;
                }
                canvas.drawText(UtilLibs.convertDurationMili(duration), x_text, bitmap.getHeight() / 2, mPaintText);
            } else {
                top = mY - mHalfHeightNormal;
                left = mX - mHalfWidthNormal;
                mPaintText.setColor(Color.WHITE);
                canvas.drawBitmap(bitmap, left, top, null);
                float x_text;
                if (isLeft) {
                    x_text = left + bitmap.getWidth() / 4;
                } else {
                    x_text = left - bitmap.getWidth() / 2;
                }
                canvas.drawText(UtilLibs.convertDurationMili(duration), x_text, bitmap.getHeight() / 2, mPaintText);
            }
        } else {
            if (mIsPressed) {
                canvas.drawCircle(mX, mY, mThumbRadiusPx, mPaintPressed);
            } else {
                canvas.drawCircle(mX, mY, mThumbRadiusPx, mPaintNormal);
            }
        }
    }

}
