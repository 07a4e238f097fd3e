/*
 * Opens LookBigImage with the extras it reads. PICS lists the paths of two 40 by 30 PNG files
 * written to the cache directory, Bundle0 and Bundle1 give each picture's width and height, and
 * CURRENT_ITEM chooses the second. After setup and a looper idle, the test reads the content view:
 * its first child is the pager and its second holds the page dots.
 */
package com.android.lib.ui.pic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The zooming big-picture pager, which nothing in the app opens (LookBigImage.start has no caller): opened as its start would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LookBigImageTest {
    @Test
    public void opensOnTheTappedPictureWithADotEach() throws Exception {
        ArrayList<String> pics = new ArrayList<>();
        Bundle extras = new Bundle();
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A real image file is written for each path, so the pager has something to load.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            pics.add(file.getPath());
            Bundle place = new Bundle();
            place.putInt("width", 40);
            place.putInt("height", 30);
            extras.putBundle("Bundle" + i, place);
        }
        extras.putSerializable(LookBigImage.PICS, pics);
        // Index 1 is the second of the two pictures, and the pager must open on it.
        extras.putInt(LookBigImage.CURRENT_ITEM, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookBigImage.class).putExtras(extras);
        LookBigImage activity = Robolectric.buildActivity(LookBigImage.class, intent).setup().get();
        // Idling runs the work posted during setup before any view is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewPager pager = (ViewPager) content.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // One dot per picture, so two pictures give two children.
        assertEquals(2, ((ViewGroup) content.getChildAt(1)).getChildCount());
    }
}
