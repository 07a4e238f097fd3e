/*
 * Lists the layout resource folder, turns each file name into its layout id and inflates it under
 * AppTheme into a fresh FrameLayout, collecting every RuntimeException as name plus error so one
 * run reports all failing layouts.
 */
package com.norralia.leifeng2;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every layout in src/main/res inflates with the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        File[] files = new File("src/main/res/layout").listFiles();
        List<String> failed = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            try {
                inflater.inflate(id, new FrameLayout(context), true);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        // Guards against an empty or short listing letting the test pass with little inflated.
        assertTrue(files.length > 100);
        // Compared with an empty string so a failure prints every collected error, one per line.
        assertEquals("", String.join("\n", failed));
    }
}
