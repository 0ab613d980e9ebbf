/*
 * Declares an empty GridViewItem type with no fields or methods.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.gallery;

public class GridViewItem {
}
