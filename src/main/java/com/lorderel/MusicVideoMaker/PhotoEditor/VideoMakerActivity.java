/*
 * Shows the first written image, .0.jpg in the image-input folder, under an overlay layer. Two
 * horizontal lists of built-in effects and frames go to EffectAdapter; each list's More button
 * fetches an online catalogue through DownloadUtil, offers its names in a dialog and downloads the
 * chosen one through DownloadEffect. The isEffect flag travels through list, catalogue and
 * download so effects and frames stay apart, and a finished download is drawn over the preview.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorderel.MusicVideoMaker.PhotoEditor.download.DownloadEffect;
import com.lorderel.MusicVideoMaker.PhotoEditor.download.DownloadUtil;
import com.lorderel.MusicVideoMaker.PhotoEditor.download.EffectAdapter;
import com.lorderel.MusicVideoMaker.PhotoEditor.download.EffectModel;
import com.lorderel.MusicVideoMaker.PhotoEditor.download.IDownLoadPath;
import com.lorderel.MusicVideoMaker.PhotoEditor.download.IDownloadList;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.FileUtil;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.ResourceUltil;
import com.moviemaker.mylibs.MySharedPreferences;
import com.moviemaker.mylibs.download.ThinDownloadManager;

import java.util.Arrays;
import java.util.List;

/**
 * The first image with an effect or frame over it: built-in ones from the two lists, online ones
 * through More.
 */
public class VideoMakerActivity extends BaseAppCompat {
    private ImageView imgOverlay;
    private ProgressBar progressDownload;
    private MySharedPreferences mySharedPreferences;
    /**
     * One manager for every download started from this screen.
     */
    private ThinDownloadManager downloadManager = new ThinDownloadManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_maker);
        imgOverlay = (ImageView) findViewById(R.id.imgOverlay);
        progressDownload = (ProgressBar) findViewById(R.id.progressDownload);
        mySharedPreferences = new MySharedPreferences(this);
        // Caches are off because SortAndEditActivity rewrites .0.jpg at the same path each time; a
        // cached copy could show the previous image.
        Glide.with(this).load(FileUtil.getImageInput() + "/.0.jpg").skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) findViewById(R.id.imgPreview));

        // A fifth of the screen width goes to EffectAdapter: 216 on a 1080 px wide screen.
        int pH = getResources().getDisplayMetrics().widthPixels / 5;
        setupList(R.id.rvEffects, R.id.btnMoreEffect, ResourceUltil.EFFECTS, pH, true);
        setupList(R.id.rvFrames, R.id.btnMoreFrame, ResourceUltil.FRAMES, pH, false);
    }

    /**
     * isEffect is final so the click listener can pass it on; the same flag is handed to
     * EffectAdapter, DownloadUtil and DownloadEffect.
     */
    private void setupList(int listId, int moreId, Integer[] items, int pH, final boolean isEffect) {
        RecyclerView recyclerView = (RecyclerView) findViewById(listId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Arrays.asList needs an object array to give a List<Integer>; an int[] would give a
        // one-element List<int[]>.
        recyclerView.setAdapter(new EffectAdapter(this, Arrays.asList(items), pH, isEffect));
        findViewById(moreId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCatalogue(isEffect);
            }
        });
    }

    /**
     * Shows the file at path over the preview; null clears it.
     */
    public void updateSourceFilter(String path) {
        if (path == null) {
            imgOverlay.setImageDrawable(null);
        } else {
            // BitmapFactory.decodeFile returns null for a file it cannot decode, which also leaves
            // the overlay empty.
            imgOverlay.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    private void loadCatalogue(final boolean isEffect) {
        new DownloadUtil(this, mySharedPreferences, new IDownloadList() {
            @Override
            public void onDownLoadDone(List<EffectModel> list) {
                // Each entry's getUrl_video string is both the label shown in the dialog and the
                // name handed to download.
                final String[] names = new String[list.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = list.get(i).getUrl_video();
                }
                new AlertDialog.Builder(VideoMakerActivity.this)
                        .setTitle(isEffect ? R.string.effects : R.string.frames)
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row, and the rows follow names, so it picks
                                // the matching entry.
                                download(names[which], isEffect);
                            }
                        }).show();
            }
        }, isEffect);
    }

    private void download(String name, boolean isEffect) {
        new DownloadEffect(downloadManager, new IDownLoadPath() {
            @Override
            public void onCompleted(String path) {
                updateSourceFilter(path);
            }

            @Override
            public void onCancel() {
                // Nothing else changes on a cancelled download; the overlay keeps what it showed.
                Toast.makeText(VideoMakerActivity.this, R.string.download_failed, Toast.LENGTH_SHORT).show();
            }
        }, name, progressDownload, isEffect);
    }
}
