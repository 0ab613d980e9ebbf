/*
 * Lists the MyVideos folder once in onCreate, keeps the .mp4 files with their durations read from
 * metadata, and gives them to MyVideoAdapter; an empty result hides the list behind the no-video
 * text. Durations are read on the main thread, one retriever per file.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorderel.MusicVideoMaker.PhotoEditor.mystudio.MyVideoAdapter;
import com.lorderel.MusicVideoMaker.PhotoEditor.mystudio.VideoEntity;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The .mp4 files of the MyVideos folder, to share or delete.
 */
public class StudioVideoActivity extends BaseAppCompat {
    private RecyclerView rvVideos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio_video);
        rvVideos = (RecyclerView) findViewById(R.id.rvVideos);
        rvVideos.setLayoutManager(new LinearLayoutManager(this));
        List<VideoEntity> videos = loadVideos();
        rvVideos.setAdapter(new MyVideoAdapter(this, videos));
        if (videos.isEmpty()) {
            showNoVideo();
        }
    }

    private List<VideoEntity> loadVideos() {
        File[] files = new File(FileUtil.getMyVideo()).listFiles();
        // File compares path strings, so on Android the list is in case-sensitive alphabetical
        // order.
        Arrays.sort(files);
        List<VideoEntity> videos = new ArrayList<>();
        for (File file : files) {
            if (file.getName().endsWith(".mp4")) {
                videos.add(new VideoEntity(file.getAbsolutePath(), file.getName(), readDuration(file.getAbsolutePath())));
            }
        }
        return videos;
    }

    /**
     * The duration in ms, or 0 when the file can't be read.
     */
    private long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The key gives milliseconds as a decimal string; a missing value counts as 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Public and repeatable: hides the list and shows the text however often it is called.
     */
    public void showNoVideo() {
        rvVideos.setVisibility(View.GONE);
        findViewById(R.id.tvNoVideo).setVisibility(View.VISIBLE);
    }
}
