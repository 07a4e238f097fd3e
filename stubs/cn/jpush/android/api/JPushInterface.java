// Stand-in for the JPush push library (not served in the API called): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 推送服务的入口。No push service can be reached here: nothing registers and no push arrives,
 * so alias and tags are never set and their callback reports a failure.
 */
public class JPushInterface {

    private static final String TAG = "JPush";

    /**
     * The responseCode for "the push service can't be reached" (0 would mean success).
     */
    private static final int ERROR_NO_SERVICE = -1;

    private static final Map<Integer, BasicPushNotificationBuilder> BUILDERS = new HashMap<>();

    public static void init(Context context) {
        Log.i(TAG, "push service not available: no registration");
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        BUILDERS.put(id, builder);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "push service not available: alias not set");
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(ERROR_NO_SERVICE, alias, tags));
    }

    public static void resumePush(Context context) {
        Log.i(TAG, "push service not available: nothing to resume");
    }
}
