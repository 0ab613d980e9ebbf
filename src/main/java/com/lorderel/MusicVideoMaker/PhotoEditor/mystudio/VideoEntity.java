/*
 * Holds one saved video's path, name and duration, set only by the constructor and read through
 * getters; StudioVideoActivity passes 0 when metadata is unreadable.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.mystudio;

/**
 * A saved video: its path, file name and duration in ms.
 */
public class VideoEntity {
    private String filePath, fileName;
    private long duration;

    public VideoEntity(String filePath, String fileName, long duration) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public long getDuration() {
        return duration;
    }
}
