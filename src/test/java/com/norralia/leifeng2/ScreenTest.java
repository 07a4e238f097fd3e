package com.norralia.leifeng2;

import org.junit.After;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;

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

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
