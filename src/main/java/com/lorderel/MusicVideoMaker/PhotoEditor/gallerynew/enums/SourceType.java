package com.lorderel.MusicVideoMaker.PhotoEditor.gallerynew.enums;

/**
 * Three source kinds; the explicit private constructor adds nothing to the implicit enum one.
 */
public enum SourceType {
    Gallery,
    Photo,
    Video;
    private SourceType()
    {
    }
}
