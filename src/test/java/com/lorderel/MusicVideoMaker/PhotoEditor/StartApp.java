/*
 * Not a check but a runnable start: it waits until the first banner and the ad thumbnail both have
 * drawables, because the images arrive asynchronously. It then walks the view tree depth-first to
 * print the visible texts and draws the decor view into a 480x800 bitmap.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import contentserver.ContentServer;

/**
 * The README's start, not a test: runs MainActivity with the content-server stand-in, prints the
 * texts the screen shows and writes its picture to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ContentServer.start();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.vpAds);
        TestUtil.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Layout is repeated on every poll because pager children only appear through
                // layout, and the pager has none until its adapter is set.
                TestUtil.layout(activity);
                return pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null
                        && ((ImageView) activity.findViewById(R.id.imgThumbAds)).getDrawable() != null;
            }
        });
        View decor = activity.getWindow().getDecorView();
        System.out.println("Main screen of " + activity.getTitle() + ":");
        printTexts(decor);
        // The bitmap has the same 480x800 size that TestUtil.layout gives the window, so the
        // drawing covers exactly the laid-out screen.
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws FileNotFoundException.
        FileOutputStream out = new FileOutputStream("target/main-screen.png");
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Picture: target/main-screen.png");
    }

    private static void printTexts(View view) {
        // isShown also needs every ancestor to be visible, so text inside a hidden container is
        // skipped. A hidden TextView is not a ViewGroup either, so it prints nothing.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
