package com.lorderel.MusicVideoMaker.PhotoEditor.gallerynew.enums;

/**
 * The three kinds of source.
 */
public enum SourceType {
    Gallery,
    Photo,
    Video
}
