/*
 * Callback for an image tap, giving the tapped view and an item count.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.gallerynew.listeners;

import android.view.View;

public interface OnImageClickListener {

    void onClick(final View view, final int itemCount);
}
