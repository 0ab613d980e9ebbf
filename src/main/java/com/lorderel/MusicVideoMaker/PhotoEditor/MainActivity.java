/*
 * Builds the start screen, fetches the ad list on a worker thread and hands the finished list to a
 * pager and a sideways list. Create Video opens the system image picker; onActivityResult turns
 * the returned content URIs into strings and sends them, in the order returned, to
 * SortAndEditActivity under Config.SENT_PATH.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor;

import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorderel.MusicVideoMaker.PhotoEditor.pagerview.AdsAdapter;
import com.lorderel.MusicVideoMaker.PhotoEditor.pagerview.ImageSlideAdapter;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.Config;
import com.moviemaker.mylibs.asyntask.IDoBackGround;
import com.moviemaker.mylibs.json.AdsObject;
import com.moviemaker.mylibs.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The start screen: ad banners, recommended apps, and the way to a new video or to My Studio.
 */
public class MainActivity extends BaseAppCompat {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Matched in onActivityResult so only the image pick is handled there.
     */
    private static final int REQUEST_PICK_IMAGES = 1;

    private ViewPager vpAds;
    private RecyclerView rvAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        vpAds = (ViewPager) findViewById(R.id.vpAds);
        rvAds = (RecyclerView) findViewById(R.id.rvAds);
        rvAds.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        findViewById(R.id.btnCreateVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // EXTRA_ALLOW_MULTIPLE lets the picker return several images, which then arrive as
                // ClipData.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(intent, REQUEST_PICK_IMAGES);
            }
        });
        findViewById(R.id.btnMyStudio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, StudioVideoActivity.class));
            }
        });
        // loadAds runs last, once both views exist, since its onCompleted writes to them.
        loadAds();
    }

    private void loadAds() {
        // Filled on the worker thread and read only in onCompleted, after the work has ended, so
        // both adapters get the whole list.
        final List<AdsObject> ads = new ArrayList<>();
        doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean isCancelled) {
                try {
                    ads.addAll(AdsObject.loadAds());
                } catch (Exception e) {
                    // A failed fetch is only logged; onCompleted still runs and the views get what
                    // was added, possibly nothing.
                    Logger.e(TAG, "loadAds: " + e);
                }
            }

            @Override
            public void onCompleted() {
                vpAds.setAdapter(new ImageSlideAdapter(MainActivity.this, ads));
                // A quarter of the screen width goes to AdsAdapter: 270 on a 1080 px wide screen.
                rvAds.setAdapter(new AdsAdapter(MainActivity.this, ads, getResources().getDisplayMetrics().widthPixels / 4));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request leaves the screen as it is.
        if (requestCode != REQUEST_PICK_IMAGES || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Several images come as ClipData, a single one as the data URI.
        ArrayList<String> paths = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                paths.add(clipData.getItemAt(i).getUri().toString());
            }
        } else if (data.getData() != null) {
            paths.add(data.getData().toString());
        }
        // Nothing is sent when the result held no URI, so SortAndEditActivity gets at least one
        // from here.
        if (!paths.isEmpty()) {
            startActivity(new Intent(this, SortAndEditActivity.class).putStringArrayListExtra(Config.SENT_PATH, paths));
        }
    }
}
