/*
 * Helpers shared by the screen tests. waitFor polls a condition while idling the main looper, so
 * results posted there by background work get delivered. layout gives the window a fixed 480x800
 * size, so child views exist and have positions to click or touch.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.Callable;

/** Helpers the screen tests share. */
public class TestUtil {
    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any sleep, so one that already holds returns at once; a
        // timeout fails the test through the assertion rather than looping forever.
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Idling runs the tasks queued on the main looper, such as callbacks posted when
            // background loads or downloads finish.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Measures and lays out the activity's window at 480x800. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }
}
