// Stand-in for the Bugly crash-report service (not rebuilt): the real SDK, under Robolectric, reads
// /proc, runs logcat and ends the JVM on any uncaught exception, so here nothing is reported.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
