/*
 * Declares an empty Image model type with no fields or methods.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.gallerynew.model;

public class Image {
}
