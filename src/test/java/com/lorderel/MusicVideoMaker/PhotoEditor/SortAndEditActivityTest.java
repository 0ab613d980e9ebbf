/*
 * Tests the image-ordering screen. Setup writes three cache files holding the letters A, B and C,
 * passes their file URIs to SortAndEditActivity and lays the grid out. touch sends an event at a
 * tile's centre, and shown reads the grid back as position label plus letter, so each test
 * compares the order as a short string such as "1A 2B 3C". The tests cover long-press drag
 * reordering, a plain touch that reorders nothing, deleting through a tile's icon, writing the
 * kept images in order on Next, and a recycled tile that must keep its latest image when an older
 * load finishes last.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorderel.MusicVideoMaker.PhotoEditor.dragdrop.DynamicPreviewAdapter;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.Config;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.FileUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SortAndEditActivityTest {
    private SortAndEditActivity activity;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        ArrayList<String> uris = new ArrayList<>();
        for (String name : new String[]{"A", "B", "C"}) {
            File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
            // Each file holds just its letter, not real image data; the Next test compares the
            // written bytes against these letters.
            Files.write(image.toPath(), name.getBytes());
            uris.add(Uri.fromFile(image).toString());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortAndEditActivity.class)
                .putStringArrayListExtra(Config.SENT_PATH, uris);
        activity = Robolectric.buildActivity(SortAndEditActivity.class, intent).setup().get();
        grid = (GridView) activity.findViewById(R.id.gridImages);
        TestUtil.layout(activity);
    }

    private void touch(int action, View tile) {
        // getLeft and getTop are relative to the grid, so this is the tile's centre in the grid's
        // own coordinates. For example, a tile at left 160 and 160 wide gives x 240.
        float x = tile.getLeft() + tile.getWidth() / 2f, y = tile.getTop() + tile.getHeight() / 2f;
        // The event goes to the grid, not the tile, so a gesture that starts on one tile and ends
        // on another is seen as one stream by the same view.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private String shown() {
        // Layout runs again first, so the children match the adapter's order after a move or
        // delete.
        TestUtil.layout(activity);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            String uri = (String) grid.getAdapter().getItem(i);
            shown.append(((TextView) grid.getChildAt(i).findViewById(R.id.posImage)).getText())
                    .append(uri.substring(uri.length() - 5, uri.length() - 4)).append(' ');
        }
        return shown.toString().trim();
    }

    @Test
    public void aLongPressedTileDraggedOntoAnotherMovesThereAndTheNumbersFollow() {
        touch(MotionEvent.ACTION_DOWN, grid.getChildAt(0));
        // Advancing the main looper past the long-press timeout lets the pending long-press fire,
        // which arms the drag; the extra 200 ms keeps clear of the exact boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        touch(MotionEvent.ACTION_MOVE, grid.getChildAt(2));
        touch(MotionEvent.ACTION_UP, grid.getChildAt(2));
        // A goes from the first slot to the third, B and C each move up one place, and the number
        // labels follow the position rather than the image.
        assertEquals("1B 2C 3A", shown());
    }

    @Test
    public void aTouchWithoutLongPressMovesNothing() {
        // No looper time passes between down and up, so the long press never fires and the move
        // shifts nothing.
        touch(MotionEvent.ACTION_DOWN, grid.getChildAt(0));
        touch(MotionEvent.ACTION_MOVE, grid.getChildAt(2));
        touch(MotionEvent.ACTION_UP, grid.getChildAt(2));
        assertEquals("1A 2B 3C", shown());
    }

    @Test
    public void inDeleteModeATilesDeleteIconRemovesThatImage() {
        // Outside delete mode the delete icons are hidden.
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.imgeDelDrop).getVisibility());
        activity.findViewById(R.id.btnDelete).performClick();
        TestUtil.layout(activity);
        // Removing the middle image B leaves A and C, renumbered 1 and 2.
        grid.getChildAt(1).findViewById(R.id.imgeDelDrop).performClick();
        assertEquals("1A 2C", shown());
        // The icon of the tile now in slot 2 is hidden again, so the test expects delete mode to
        // end after one removal.
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.imgeDelDrop).getVisibility());
    }

    @Test
    public void nextWritesTheImagesInTheShownOrderAndOpensTheVideoMaker() throws Exception {
        // A file left at index 3 must not survive: afterwards only .0 and .1 are expected, so Next
        // has to clear what is already in the folder.
        File stale = new File(FileUtil.getImageInput(), ".3.jpg");
        Files.write(stale.toPath(), "old".getBytes());
        // With A removed, B and C are left to be written as .0 and .1.
        activity.deleteItemImage(0);
        activity.findViewById(R.id.btnNext).performClick();
        final ShadowActivity shadow = shadowOf(activity);
        // The writing is asynchronous, and the file assertions below rely on the video maker being
        // started only once it has finished.
        TestUtil.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadow.peekNextStartedActivity() != null;
            }
        });
        assertEquals(VideoMakerActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // File.list() returns names in no fixed order, hence the sort before comparing.
        String[] written = new File(FileUtil.getImageInput()).list();
        Arrays.sort(written);
        assertEquals(Arrays.asList(".0.jpg", ".1.jpg"), Arrays.asList(written));
        assertEquals("B", new String(Files.readAllBytes(new File(FileUtil.getImageInput(), ".0.jpg").toPath())));
        assertEquals("C", new String(Files.readAllBytes(new File(FileUtil.getImageInput(), ".1.jpg").toPath())));
    }

    @Test
    public void aRecycledTileKeepsItsNewImageWhenTheEarlierLoadEndsLast() throws Exception {
        // The first image is held back by the server, so its load is still running when the tile is rebound.
        final CountDownLatch release = new CountDownLatch(1);
        // The slow image is 90 pixels wide and the fast one 50, so the width of the final bitmap
        // tells which load was applied last.
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(90, 90, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port; it is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/slow.png", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    // The handler blocks each request until the latch is released, holding the
                    // slow load open while the tile is rebound.
                    release.await();
                } catch (InterruptedException ignored) {
                }
                exchange.sendResponseHeaders(200, png.size());
                exchange.getResponseBody().write(png.toByteArray());
                exchange.close();
            }
        });
        server.start();
        File fast = new File(activity.getCacheDir(), "fast.png");
        ImageIO.write(new BufferedImage(50, 30, BufferedImage.TYPE_INT_RGB), "png", fast);
        String slow = "http://127.0.0.1:" + server.getAddress().getPort() + "/slow.png";
        // Position 0 is the slow URL and position 1 the local file; the numbers 3 and 100 are
        // passed as they stand.
        DynamicPreviewAdapter adapter = new DynamicPreviewAdapter(activity, Arrays.asList(slow, fast.getPath()), 3, 100);
        View tile = adapter.getView(0, null, grid);
        // Passing the view from position 0 as the convert view for position 1 rebinds it the way a
        // recycling grid would, while the first load is still blocked.
        adapter.getView(1, tile, grid);
        final ImageView image = (ImageView) tile.findViewById(R.id.item_img);
        // This waits until the fast local image is shown on the rebound tile.
        TestUtil.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image.getDrawable() instanceof BitmapDrawable;
            }
        });
        // Releasing the slow response now makes it finish last; the loop idles for about a second
        // so that any late result posted to the main thread gets applied.
        release.countDown();
        for (int i = 0; i < 25; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        // A width of 50 means the tile still shows the local file; 90 would mean the stale load
        // overwrote it.
        assertEquals(50, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }
}
