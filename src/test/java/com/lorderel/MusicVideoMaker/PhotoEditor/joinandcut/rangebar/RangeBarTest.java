/*
 * Tests RangeBar on a 400-pixel-wide view spanning 10000 ms, with a listener that records each
 * reported range as "left-right". drag sends down, move and up at y 40, and returns whether the
 * down event was taken. labels draws the bar and reads the first two text-draw events from
 * Robolectric's legacy canvas shadow, which the tests take as the left and right time labels.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.joinandcut.rangebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RangeBarTest {
    private RangeBar bar;
    private final List<String> ranges = new ArrayList<>();

    @Before
    public void setUp() {
        bar = new RangeBar(RuntimeEnvironment.getApplication(), null);
        // 40dp thumbs at density 1: the height is two thumbs, and the bar runs from x 10 to 390.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        // This checks the geometry that the drag coordinates below rely on.
        assertEquals(80, bar.getMeasuredHeight());
        bar.layout(0, 0, 400, 80);
        bar.setTotalLength(10000);
        bar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChanged(RangeBar rangeBar, long leftTimeMs, long rightTimeMs) {
                ranges.add(leftTimeMs + "-" + rightTimeMs);
            }
        });
    }

    private boolean drag(float fromX, float toX) {
        boolean pressed = bar.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, fromX, 40, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, toX, 40, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, 40, 0));
        return pressed;
    }

    private String labels() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 80, Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        return shadow.getDrawnTextEvent(0).text + " " + shadow.getDrawnTextEvent(1).text;
    }

    @Test
    public void aDraggedThumbTakesItsTimeAndStopsAtTheOtherThumb() {
        assertEquals("0:00.0 0:10.0", labels());
        // x 200 sits halfway along the bar from 10 to 390: (200-10)/380 = 0.5, which is 5000 ms.
        drag(10, 200);
        assertEquals("0:05.0 0:10.0", labels());
        // x 100 lies left of the left thumb at 5000 ms, so the right thumb stops at the left
        // thumb's time, 5000.
        drag(390, 100);
        assertEquals("0:05.0 0:05.0", labels());
        drag(199, 395);
        // One report per drag: the third drag, from 199 to 395, leaves the range at 5000-5000.
        assertEquals("[5000-10000, 5000-5000, 5000-5000]", ranges.toString());
    }

    @Test
    public void aTouchOutsideBothTargetZonesMovesNothing() {
        // x 300 is far from both thumbs, at 10 and 390, so the down event is refused, and the
        // listener gets no call and the labels stay unchanged.
        assertFalse(drag(300, 100));
        assertEquals("0:00.0 0:10.0", labels());
        assertEquals(0, ranges.size());
    }
}
