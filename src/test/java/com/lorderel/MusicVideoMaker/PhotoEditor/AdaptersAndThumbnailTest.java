/*
 * Robolectric tests that build adapter cells with a spare GridView as parent and check their text
 * and square layout params, then check that GalleryUtility gives no thumbnail while none is
 * stubbed and swaps width and height for a 90 rotation.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lorderel.MusicVideoMaker.PhotoEditor.edit.adapter.ResourceAdapter;
import com.lorderel.MusicVideoMaker.PhotoEditor.edit.adapter.StickerGridAdapter;
import com.lorderel.MusicVideoMaker.PhotoEditor.gallery.GalleryUtility;
import com.lorderel.MusicVideoMaker.PhotoEditor.mystudio.SelectVideoAdapter;
import com.lorderel.MusicVideoMaker.PhotoEditor.mystudio.VideoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaStore;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdaptersAndThumbnailTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Only a parent for getView; it is never laid out.
     */
    private final GridView grid = new GridView(context);

    private static void assertSquare(int side, View view) {
        // Checks the layout params the cell asked for, not a measured size.
        assertEquals(side, view.getLayoutParams().width);
        assertEquals(side, view.getLayoutParams().height);
    }

    @Test
    public void selectVideoShowsNameWithoutExtensionAndDurationInASquare() {
        View cell = new SelectVideoAdapter(context, Collections.singletonList(new VideoEntity("/sd/trip.mp4", "trip.mp4", 3723000)), 120)
                .getView(0, null, grid);
        assertEquals("trip", ((TextView) cell.findViewById(R.id.tv_video_name)).getText().toString());
        // 3723000 ms is 1 h, 2 min and 3 s.
        assertEquals("1:02:03", ((TextView) cell.findViewById(R.id.tv_video_duration)).getText().toString());
        assertSquare(120, cell.findViewById(R.id.rlMainVideoView));
    }

    @Test
    public void stickerAndResourceCellsAreSquaresOfTheGivenSide() {
        int[] drawables = {R.drawable.frame_gold, R.drawable.frame_wood};
        assertSquare(90, new StickerGridAdapter(context, drawables, 90).getView(1, null, grid).findViewById(R.id.llForm));

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new ResourceAdapter(context, drawables, 70));
        // Measuring with 0 specs is UNSPECIFIED both ways; the layout pass at 400 by 400 binds the
        // rows, and the test expects both of them.
        list.measure(0, 0);
        list.layout(0, 0, 400, 400);
        assertEquals(2, list.getChildCount());
        assertSquare(70, list.getChildAt(1).findViewById(R.id.llForm));
    }

    @Test
    public void thumbnailsAreTurnedAsAskedAndNullWhenMissing() {
        // No stub bitmap is set yet, so the lookup finds nothing.
        assertNull(GalleryUtility.getThumbnailBitmap(context, 7, 90));
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        Bitmap turned = GalleryUtility.getThumbnailBitmap(context, 7, 90);
        // A 40 by 20 stub turned by 90 comes back 20 wide and 40 tall; with 0 it keeps width 40.
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());
        assertEquals(40, GalleryUtility.getThumbnailBitmap(context, 7, 0).getWidth());
    }
}
