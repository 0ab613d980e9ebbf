/*
 * Turns a thumb's x position into a time: its fraction along the span from getBarLeft to
 * getBarRight, times mTotalLength. Thumbs and line exist only after onSizeChanged, so touches
 * before the first layout are ignored and updateDurations does nothing until then. Each drag step
 * clamps the pressed thumb, refreshes both labels and redraws; the listener is called only when
 * the gesture ends.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.joinandcut.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorderel.MusicVideoMaker.PhotoEditor.R;

/**
 * Picks a time range of a total length: two bitmap thumbs joined by a line, each labelled with its
 * time. A thumb is dragged along the bar, never past the other one; the listener hears the range
 * when it is released.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChanged(RangeBar rangeBar, long leftTimeMs, long rightTimeMs);
    }

    private Thumb mLeftThumb, mRightThumb;
    private ConnectingLine mConnectingLine;
    private long mTotalLength;
    private OnRangeBarChangeListener mListener;

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The length in ms that the whole bar stands for. */
    public void setTotalLength(long totalLengthMs) {
        // Can come before the first layout; the labels are then filled in by onSizeChanged.
        mTotalLength = totalLengthMs;
        updateDurations();
        invalidate();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for a thumb and its label above it.
        int defaultHeight = 2 * (int) getResources().getDimension(R.dimen.height_skee_merge_video);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpecMode.getMode(widthMeasureSpec) == MeasureSpecMode.UNSPECIFIED) {
            // With no width limit the bar is four times the default height.
            width = 4 * defaultHeight;
        }
        MeasureSpecMode heightMode = MeasureSpecMode.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpecMode.AT_MOST) {
            // EXACTLY keeps the given size; AT_MOST caps the default, so with a default of 48 px a
            // limit of 30 gives 30 and a limit of 100 gives 48.
            height = Math.min(height, defaultHeight);
        } else if (heightMode == MeasureSpecMode.UNSPECIFIED) {
            height = defaultHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size keeps the range that was chosen.
        float leftFraction = mLeftThumb == null ? 0 : getFraction(mLeftThumb);
        float rightFraction = mRightThumb == null ? 1 : getFraction(mRightThumb);
        float y = h / 2f;
        mLeftThumb = new Thumb(getContext(), true, y, -1, -1, -1, R.drawable.thumb_normal, R.drawable.thumb_pressed);
        mRightThumb = new Thumb(getContext(), false, y, -1, -1, -1, R.drawable.thumb_normal, R.drawable.thumb_pressed);
        mLeftThumb.setX(getBarLeft() + leftFraction * (getBarRight() - getBarLeft()));
        mRightThumb.setX(getBarLeft() + rightFraction * (getBarRight() - getBarLeft()));
        mConnectingLine = new ConnectingLine(getContext(), y, 1, getResources().getColor(R.color.colorPrimary));
        updateDurations();
    }

    // The padding leaves room for the labels beside the ends of the bar.
    private float getBarLeft() {
        return getPaddingLeft() + mLeftThumb.getHalfWidth();
    }

    private float getBarRight() {
        return getWidth() - getPaddingRight() - mRightThumb.getHalfWidth();
    }

    private float getFraction(Thumb thumb) {
        // With the bar from 20 to 420 px, a thumb at 120 gives 0.25; with a total of 60000 ms
        // getTime returns 15000 and the label gets 150.
        return (thumb.getX() - getBarLeft()) / (getBarRight() - getBarLeft());
    }

    private long getTime(Thumb thumb) {
        return (long) (getFraction(thumb) * mTotalLength);
    }

    private void updateDurations() {
        // Both thumbs are made together, so checking one is enough.
        if (mLeftThumb != null) {
            // Thumb takes tenths of a second.
            mLeftThumb.setDuration((int) (getTime(mLeftThumb) / 100));
            mRightThumb.setDuration((int) (getTime(mRightThumb) / 100));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line goes first so the thumbs are drawn over it.
        mConnectingLine.draw(canvas, mLeftThumb, mRightThumb);
        mLeftThumb.draw(canvas);
        mRightThumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLeftThumb == null) {
            // No thumbs yet: the view has not been laid out.
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean inLeft = mLeftThumb.isInTargetZone(x, event.getY());
                boolean inRight = mRightThumb.isInTargetZone(x, event.getY());
                // Where both zones hold the touch, the thumb on its side of the middle; thumbs on
                // top of each other give the one that has room to move.
                float middle = (mLeftThumb.getX() + mRightThumb.getX()) / 2;
                // Thumbs at 100 and 140 give a middle of 120, so a touch at 110 inside both zones
                // presses the left thumb and one at 130 the right.
                if (inLeft && (!inRight || x < middle || (x == middle && mRightThumb.getX() >= getBarRight()))) {
                    mLeftThumb.press();
                } else if (inRight) {
                    mRightThumb.press();
                } else {
                    // Refusing the down outside both zones means the rest of this gesture is not
                    // delivered here.
                    return false;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mLeftThumb.isPressed()) {
                    // The left thumb stays between the bar start and the right thumb, so the
                    // thumbs can meet but not cross; dragging it to 500 with the right thumb at
                    // 300 leaves it at 300.
                    mLeftThumb.setX(Math.max(getBarLeft(), Math.min(mRightThumb.getX(), x)));
                } else if (mRightThumb.isPressed()) {
                    mRightThumb.setX(Math.max(mLeftThumb.getX(), Math.min(getBarRight(), x)));
                } else {
                    return false;
                }
                updateDurations();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mLeftThumb.isPressed() && !mRightThumb.isPressed()) {
                    return false;
                }
                mLeftThumb.release();
                mRightThumb.release();
                invalidate();
                if (mListener != null) {
                    // Reported on cancel as well as on lift, with times from the final positions.
                    mListener.onRangeChanged(this, getTime(mLeftThumb), getTime(mRightThumb));
                }
                return true;
            default:
                return false;
        }
    }
}
