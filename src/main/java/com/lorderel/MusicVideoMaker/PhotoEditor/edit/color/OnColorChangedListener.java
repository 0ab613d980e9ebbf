/*
 * Callback that receives a newly chosen color as an int.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.edit.color;

public interface OnColorChangedListener {

    void onColorChanged(int color);
}
