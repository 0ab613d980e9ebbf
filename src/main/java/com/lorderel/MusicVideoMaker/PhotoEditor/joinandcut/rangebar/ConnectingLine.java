/*
 * Draws the bar of a range bar as a straight horizontal line at a fixed y, from the left thumb's x
 * to the right thumb's x. Its thickness is read from the left thumb's bitmap height on each draw,
 * so the line follows any later change of thumb image.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.joinandcut.rangebar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

class ConnectingLine {

    private final Paint mPaint;
    private final float mY;
    private final float mConnectingLineWeight;

    ConnectingLine(final Context ctx,
                   final float y,
                   final float connectingLineWeight,
                   final int connectingLineColor) {

        final Resources res = ctx.getResources();
        mConnectingLineWeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                connectingLineWeight,
                res.getDisplayMetrics());

        mPaint = new Paint();
        mPaint.setColor(connectingLineColor);
        mPaint.setAntiAlias(true);

        mY = y;
    }

    void draw(final Canvas canvas, Thumb leftThumb, Thumb rightThumb) {
        mPaint.setStrokeWidth(leftThumb.getHeightBitmap());
        canvas.drawLine(leftThumb.getX(), mY, rightThumb.getX(), mY, mPaint);
    }
}
