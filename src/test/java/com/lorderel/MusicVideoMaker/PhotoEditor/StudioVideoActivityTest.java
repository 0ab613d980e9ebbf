/*
 * Tests the saved-videos screen against files in FileUtil.getMyVideo(). Setup writes two .mp4
 * files and one .txt file that must not be listed, and registers a duration for the first video
 * through Robolectric's metadata shadow. Helpers start and lay out the activity, read a row's
 * text, open a row's overflow popup and pick an item by index, and press a button on the latest
 * MaterialDialog and then idle. The tests cover the listing, sharing through a chooser, deleting
 * after a confirm, and the empty-folder message.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.FileUtil;
import com.moviemaker.mylibs.ConfigLibs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StudioVideoActivityTest {
    private File first, second;

    @Before
    public void setUp() throws Exception {
        first = new File(FileUtil.getMyVideo(), "first.mp4");
        second = new File(FileUtil.getMyVideo(), "second.mp4");
        for (File video : new File[]{first, second}) {
            // Only the name and extension matter here; the duration comes from the metadata
            // shadow, not from these bytes.
            Files.write(video.toPath(), "video".getBytes());
        }
        // The expected count of 2 shows that this non-video file is filtered out.
        Files.write(new File(FileUtil.getMyVideo(), "notes.txt").toPath(), "not a video".getBytes());
        // 65000 ms is 65 seconds, so the first row shows "1:05".
        ShadowMediaMetadataRetriever.addMetadata(first.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
    }

    private StudioVideoActivity start() {
        // The activity is built in each test after setUp, so the folder already holds its files
        // when the list is read.
        StudioVideoActivity activity = Robolectric.buildActivity(StudioVideoActivity.class).setup().get();
        TestUtil.layout(activity);
        return activity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the row's overflow menu and picks the item at index. */
    private static void menu(StudioVideoActivity activity, int row, int index) {
        TestUtil.layout(activity);
        ((RecyclerView) activity.findViewById(R.id.rvVideos)).getChildAt(row).findViewById(R.id.overflow).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // This descends through first children to the ListView holding the menu items; if a level
        // is not a ViewGroup, the cast throws ClassCastException.
        while (!(content instanceof ListView)) {
            content = ((ViewGroup) content).getChildAt(0);
        }
        ((ListView) content).performItemClick(null, index, index);
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(DialogAction button) {
        dialog().getActionButton(button).performClick();
        // Idling runs any work the button's handler posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheVideosOfTheFolderWithNameAndDuration() {
        RecyclerView list = (RecyclerView) start().findViewById(R.id.rvVideos);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("first", text(list.getChildAt(0), R.id.title));
        assertEquals("1:05", text(list.getChildAt(0), R.id.count));
        assertEquals("second", text(list.getChildAt(1), R.id.title));
    }

    @Test
    public void shareOffersTheVideoAndTheStoreLinkThroughAChooser() {
        StudioVideoActivity activity = start();
        // Row 1 is second.mp4, and menu item 0 is share.
        menu(activity, 1, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(ConfigLibs.linkPlay + activity.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        Uri video = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", video.getScheme());
        assertTrue(video.getPath().endsWith("/second.mp4"));
        // The video goes out as a content URI with a read grant, so the receiving app can open a
        // file that is private to this one.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void deleteAsksFirstAndOkRemovesFileAndRowUntilNoVideoIsShown() {
        StudioVideoActivity activity = start();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvVideos);
        // Menu item 1 is delete; choosing NEGATIVE in the confirm dialog must leave both the file
        // and its row.
        menu(activity, 0, 1);
        press(DialogAction.NEGATIVE);
        assertTrue(first.exists());
        assertEquals(2, list.getAdapter().getItemCount());

        menu(activity, 0, 1);
        assertEquals("Delete this video?", dialog().getContentView().getText().toString());
        press(DialogAction.POSITIVE);
        assertFalse(first.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        // One video is still listed, so the no-video message stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoVideo).getVisibility());

        menu(activity, 0, 1);
        press(DialogAction.POSITIVE);
        assertFalse(second.exists());
        // The last delete empties the list and must bring the message back.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoVideo).getVisibility());
    }

    @Test
    public void anEmptyFolderShowsNoVideo() {
        // notes.txt stays in the folder, so a folder with only non-video files still counts as
        // empty.
        first.delete();
        second.delete();
        assertEquals(View.VISIBLE, start().findViewById(R.id.tvNoVideo).getVisibility());
    }
}
