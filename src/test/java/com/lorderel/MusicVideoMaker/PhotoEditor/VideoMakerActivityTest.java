/*
 * Tests the overlay effects and frames of VideoMakerActivity against the content server.
 * overlayShown is the shared wait condition: the overlay holds a bitmap. openCatalogue clicks a
 * "more" button and waits for an AlertDialog other than the one that was latest before. The tests
 * cover a built-in effect copied from its asset, a download from the catalogue, an offline
 * catalogue served from the cache of the last fetch, and a download whose name the server lacks,
 * which is cancelled and leaves no file.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lorderel.MusicVideoMaker.PhotoEditor.download.DownloadEffect;
import com.lorderel.MusicVideoMaker.PhotoEditor.download.IDownLoadPath;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.FileUtil;
import com.moviemaker.mylibs.download.ThinDownloadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class VideoMakerActivityTest {
    private VideoMakerActivity activity;
    private ImageView overlay;
    private final Callable<Boolean> overlayShown = new Callable<Boolean>() {
        @Override
        public Boolean call() {
            // Any drawable set on the overlay is cast to BitmapDrawable; a drawable of another
            // type would make this throw ClassCastException.
            return overlay.getDrawable() != null && ((BitmapDrawable) overlay.getDrawable()).getBitmap() != null;
        }
    };

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        activity = Robolectric.buildActivity(VideoMakerActivity.class).setup().get();
        overlay = (ImageView) activity.findViewById(R.id.imgOverlay);
        TestUtil.layout(activity);
    }

    private AlertDialog openCatalogue(int moreId) throws Exception {
        // The latest dialog is kept between openings, so only a change of identity from the one
        // before the click shows that a new catalogue opened.
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.findViewById(moreId).performClick();
        TestUtil.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != before;
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aBuiltInEffectIsCopiedFromItsAssetAndShownAndNoneClearsIt() throws Exception {
        RecyclerView effects = (RecyclerView) activity.findViewById(R.id.rvEffects);
        // Child 1 is the snow effect, whose asset is compared below; child 0 is the entry that
        // clears the overlay.
        effects.getChildAt(1).performClick();
        TestUtil.waitFor(overlayShown);
        InputStream asset = activity.getAssets().open("theme/effect_snow.png");
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // The asset is read byte by byte so the copy on disk can be compared exactly.
        for (int b; (b = asset.read()) >= 0; ) {
            expected.write(b);
        }
        // The built-in effect is copied into the effect folder under the dot-prefixed name
        // ".IMG.png".
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(new File(FileUtil.getEffectFolder(), ".IMG.png").toPath()));

        effects.getChildAt(0).performClick();
        assertNull(overlay.getDrawable());
    }

    @Test
    public void moreOffersTheCatalogueAndAppliesTheDownloadedEffect() throws Exception {
        AlertDialog catalogue = openCatalogue(R.id.btnMoreEffect);
        assertArrayEquals(new CharSequence[]{"rain.png", "sparkle.png"}, shadowOf(catalogue).getItems());
        // Item 1 is sparkle.png, which is downloaded and then applied.
        shadowOf(catalogue).clickOnItem(1);
        TestUtil.waitFor(overlayShown);
        File downloaded = new File(FileUtil.getEffectFolder(), ".sparkle.png");
        // Comparing against the server's own file proves the download is complete and byte for
        // byte equal.
        assertArrayEquals(Files.readAllBytes(new File(ContentServer.ROOT, "effects/sparkle.png").toPath()), Files.readAllBytes(downloaded.toPath()));
        // The progress bar shows 100 once the download has completed.
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progressDownload)).getProgress());
    }

    @Test
    public void offlineTheCatalogueComesFromTheCacheOfTheLastFetch() throws Exception {
        // The first opening, while online, fills the cache; it is dismissed so that the next
        // opening gives a new dialog.
        openCatalogue(R.id.btnMoreFrame).dismiss();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting a null active network makes the device report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        AlertDialog cached = openCatalogue(R.id.btnMoreFrame);
        // Offline, the list is the frame list from the earlier fetch, in the same order.
        assertArrayEquals(new CharSequence[]{"silver.png", "red.png"}, shadowOf(cached).getItems());
        shadowOf(cached).clickOnItem(0);
        TestUtil.waitFor(overlayShown);
        // After choosing the cached silver frame, its file is expected in the border folder under
        // a dot-prefixed name.
        assertTrue(new File(FileUtil.getImageBorder(), ".silver.png").exists());

        // Effects were never fetched: offline there is nothing to offer, and nothing is fetched.
        activity.findViewById(R.id.btnMoreEffect).performClick();
        // There is no event to wait for, so the test idles for about a second to give a wrongly
        // opened dialog time to appear.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The latest dialog is still the frame catalogue, so no effect catalogue was opened.
        assertSame(cached, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aNameTheServerLacksIsCancelledAndLeavesNoFile() throws Exception {
        File partial = new File(FileUtil.getEffectFolder(), ".missing.png");
        // A file already sits under the name the download would write; the test expects it removed
        // when the download is cancelled.
        Files.write(partial.toPath(), "partial".getBytes());
        final boolean[] cancelled = {false};
        // The constructor alone is expected to start the download; no other call follows, and the
        // final true is passed as it stands.
        new DownloadEffect(new ThinDownloadManager(), new IDownLoadPath() {
            @Override
            public void onCompleted(String path) {
            }

            @Override
            public void onCancel() {
                // A one-element array holds the flag because the anonymous class can only capture
                // effectively final locals.
                cancelled[0] = true;
            }
        }, "missing.png", new ProgressBar(activity), true);
        TestUtil.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cancelled[0];
            }
        });
        assertFalse(partial.exists());
    }
}
