/*
 * Wraps the three View.MeasureSpec modes as enum constants, so that getMode can turn a raw measure
 * spec into one of them.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.joinandcut.rangebar;

import android.view.View;

public enum MeasureSpecMode {

    AT_MOST(View.MeasureSpec.AT_MOST),
    EXACTLY(View.MeasureSpec.EXACTLY),
    UNSPECIFIED(View.MeasureSpec.UNSPECIFIED);

    private final int mModeValue;

    MeasureSpecMode(final int modeValue) {
        mModeValue = modeValue;
    }

    public int getModeValue() {
        return mModeValue;
    }

    /**
     * Keeps only the mode bits of the spec and returns the constant with the matching value; it
     * returns null only if no constant matches.
     */
    public static MeasureSpecMode getMode(final int measureSpec) {

        final int modeValue = View.MeasureSpec.getMode(measureSpec);
        MeasureSpecMode measureSpecMode = null;
        for (MeasureSpecMode mode : MeasureSpecMode.values()) {
            if (mode.getModeValue() == modeValue) {
                measureSpecMode = mode;
                break;
            }
        }
        return measureSpecMode;
    }
}
