package com.android.lib.ui.pic.imgselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.android.lib.ui.pic.imgselector.config.ISListConfig;
import com.android.lib.ui.pic.imgselector.ui.ISListActivity;

/**
 * Opens the image list. The picked paths come back to the caller's onActivityResult under
 * "result".
 */
public class ISNav {

    /**
     * The context must be an Activity, which receives the result.
     */
    public static void toListActivity(Context context, ISListConfig config, int requestCode) {
        ISListActivity.startForResult((Activity) context, config, requestCode);
    }

    /**
     * The result is delivered to the fragment's onActivityResult.
     */
    public static void toListActivity(Fragment fragment, ISListConfig config, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ISListActivity.class);
        intent.putExtra("config", config);
        fragment.startActivityForResult(intent, requestCode);
    }
}
