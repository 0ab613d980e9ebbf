/*
 * An ImageView with only the two-argument constructor layout inflation calls, passing context and
 * attributes unchanged.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.gallerynew.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image of a grid tile.
 */
public class ShapedImageView extends ImageView {
    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
