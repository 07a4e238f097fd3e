package com.weldera.decorlayout.helper;

import android.content.Context;

/**
 * Unit conversion for the decor helpers.
 */
public class Tools {

    /**
     * dp to pixels for the context's screen density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
