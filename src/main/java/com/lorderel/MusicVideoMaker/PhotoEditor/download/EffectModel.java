/*
 * Holds one feed entry: an integer id, a thumbnail string and a video URL string. Its setters
 * return this so calls can be chained, and its KEY_ constants give the JSON field names that
 * EffectReader reads.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.download;

public class EffectModel {
    public EffectModel() {
    }

    public EffectModel(String thumbnail, String urlVideo) {
        this.thumbnail = thumbnail;
        this.url_video = urlVideo;
    }

    private int id;
    private String thumbnail, url_video;

    /**
     * Name of the top-level array that holds all the entries.
     */
    public static final String KEY_DATA = "data";
    public static final String KEY_ID = "id";
    public static final String KEY_THUMB = "thumbnail";
    public static final String KEY_VIDEOURL = "url_video";

    public int getId() {
        return id;
    }

    public EffectModel setId(int id) {
        this.id = id;
        return this;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public EffectModel setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    public String getUrl_video() {
        return url_video;
    }

    public EffectModel setUrl_video(String url_video) {
        this.url_video = url_video;
        return this;
    }
}
