/*
 * Drives MainActivity under Robolectric against the local content server, which is started before
 * each test. One test waits until the fetched ads are bound to the banner pager, then checks that
 * the pager and the recommended list each hold two entries in the served order, and that tapping
 * the first banner starts a VIEW intent on its store page. The other test clicks the create-video
 * button and answers the image picker with two content URIs. It then checks that they reach
 * SortAndEditActivity as a string list in the same order.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.Config;
import com.moviemaker.mylibs.ConfigLibs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.Callable;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Nothing after setup() asks for the ads again, so the server has to be listening before
        // the activity is built.
        ContentServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsTheAdsOfTheServerAndOpensTheStorePageOfATappedBanner() throws Exception {
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.vpAds);
        final RecyclerView recommended = (RecyclerView) activity.findViewById(R.id.rvAds);
        // The pager adapter is set asynchronously once the ads arrive, so asserting right after
        // setup would see null; waitFor keeps idling the main looper until it is there.
        TestUtil.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null;
            }
        });
        // RecyclerView and ViewPager only create child views during layout, so without this pass
        // getChildAt would return null.
        TestUtil.layout(activity);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, recommended.getAdapter().getItemCount());
        assertEquals("Photo Collage", ((TextView) recommended.getChildAt(0).findViewById(R.id.tvNameAds)).getText().toString());
        assertEquals("Slideshow", ((TextView) recommended.getChildAt(1).findViewById(R.id.tvNameAds)).getText().toString());

        pager.getChildAt(0).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The tapped banner's store link is linkPlay with the first ad's package appended.
        assertEquals(Uri.parse(ConfigLibs.linkPlay + "com.example.collage"), store.getData());
    }

    @Test
    public void createVideoPicksImagesAndHandsThemToSortAndEdit() {
        activity.findViewById(R.id.btnCreateVideo).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Intent result = new Intent();
        // newRawUri makes a ClipData with one item; adding a second gives a multi-select result,
        // as a picker returns for several images.
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://media/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://media/2")));
        result.setClipData(clip);
        // The result is delivered for the request that started the pick intent, so the activity's
        // result handling runs just as after a real pick.
        shadowOf(activity).receiveResult(pick, MainActivity.RESULT_OK, result);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SortAndEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("content://media/1", "content://media/2"), next.getStringArrayListExtra(Config.SENT_PATH));
    }
}
