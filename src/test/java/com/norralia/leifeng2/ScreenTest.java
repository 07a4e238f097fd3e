package com.norralia.leifeng2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

/** What the tests that use the app through its screens share: the host, stopped after each test, and where the app got to. */
public abstract class ScreenTest {
    final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    void on(Class<?> screen) {
        assertEquals(host.describe(), screen, host.top().getClass());
    }

    List<String> texts() {
        return host.texts();
    }

    /** Lets the picture load into the view with this id (the first on screen), then checks it is not the loading placeholder. */
    void assertPictureShown(String id) throws InterruptedException {
        ImageView view = (ImageView) host.find(host.screen(), id);
        Bitmap placeholder = ((BitmapDrawable) RuntimeEnvironment.getApplication().getDrawable(R.drawable.progress_bar_bg)).getBitmap();
        for (int i = 0; i < 100 && ((BitmapDrawable) view.getDrawable()).getBitmap() == placeholder; i++) {
            Thread.sleep(50);
            host.run(Duration.ofMillis(50));
        }
        assertNotSame(id, placeholder, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
