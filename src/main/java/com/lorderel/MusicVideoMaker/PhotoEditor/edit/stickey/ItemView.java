/*
 * Pairs a placed view with its bitmap; text and textColor stay unset unless assigned directly.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.edit.stickey;

import android.graphics.Bitmap;
import android.view.View;

public class ItemView {

    public View view;
    public String text;
    public int textColor;
    public Bitmap bm;


    public ItemView(View view, Bitmap bm) {
        this.view = view;
        this.bm = bm;
    }
}
