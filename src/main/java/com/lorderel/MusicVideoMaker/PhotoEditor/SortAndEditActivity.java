/*
 * Shows the picked URI strings three to a row in a DynamicGridView whose dragging reorders
 * listPath itself, with a delete mode that removes entries. Next copies each URI's content on a
 * worker thread, in list order, into the image-input folder and opens VideoMakerActivity, which
 * previews .0.jpg; a failed copy shows a toast instead.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lorderel.MusicVideoMaker.PhotoEditor.dragdrop.DynamicGridView;
import com.lorderel.MusicVideoMaker.PhotoEditor.dragdrop.DynamicPreviewAdapter;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.Config;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.FileUtil;
import com.moviemaker.mylibs.asyntask.IDoBackGround;
import com.moviemaker.mylibs.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The picked images (URIs in Config.SENT_PATH) in a grid: drag to reorder, delete, then Next writes
 * them in order as .0.jpg, .1.jpg ... into FileUtil.getImageInput().
 */
public class SortAndEditActivity extends BaseAppCompat {
    private static final String TAG = SortAndEditActivity.class.getSimpleName();
    private static final int COLUMN_COUNT = 3;

    // The adapter's items and its pathList are this one list, so reordering and deleting keep
    // them in step.
    private ArrayList<String> listPath;
    private DynamicPreviewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_and_edit);
        listPath = getIntent().getStringArrayListExtra(Config.SENT_PATH);
        // A third of the screen width per tile: 360 on a 1080 px wide screen.
        int pW = getResources().getDisplayMetrics().widthPixels / COLUMN_COUNT;
        adapter = new DynamicPreviewAdapter(this, listPath, COLUMN_COUNT, pW).setPathList(listPath);
        ((DynamicGridView) findViewById(R.id.gridImages)).setAdapter(adapter);

        findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips delete mode and redraws so every tile shows the new mode.
                adapter.setIsDelete(!adapter.isDelete()).notifyDataSetChanged();
            }
        });
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                writeImages();
            }
        });
    }

    public void deleteItemImage(int position) {
        // listPath is the adapter's list, so removing and notifying is all the grid needs; a
        // position outside it throws IndexOutOfBoundsException.
        listPath.remove(position);
        adapter.notifyDataSetChanged();
    }

    private void writeImages() {
        // An array so the callback can set it on the worker thread and onCompleted can read it on
        // the main thread.
        final boolean[] written = {false};
        doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean isCancelled) {
                String folder = FileUtil.getImageInput();
                // Old files go first so a shorter list leaves nothing behind: five images followed
                // by three would otherwise keep .3.jpg and .4.jpg.
                for (File old : new File(folder).listFiles()) {
                    old.delete();
                }
                try {
                    for (int i = 0; i < listPath.size(); i++) {
                        // The list index is the file name, so the order left by dragging becomes
                        // .0.jpg, .1.jpg and so on.
                        FileUtil.copyStream(getContentResolver().openInputStream(Uri.parse(listPath.get(i))), folder + "/." + i + ".jpg");
                    }
                    // Reached only when every copy worked; the first IOException ends the loop
                    // with the flag still false.
                    written[0] = true;
                } catch (IOException e) {
                    Logger.e(TAG, "writeImages: " + e);
                }
            }

            @Override
            public void onCompleted() {
                if (written[0]) {
                    startActivity(new Intent(SortAndEditActivity.this, VideoMakerActivity.class));
                } else {
                    Toast.makeText(SortAndEditActivity.this, R.string.write_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
