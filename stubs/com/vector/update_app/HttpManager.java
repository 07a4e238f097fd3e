// Stand-in for the update_app library (com.vector.update_app, not served in the API called): only the members this app calls.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

/**
 * The network side of the update check, supplied by the app (Builder.setHttpManager).
 * UpdateAppManager asks it for the version answer and for the apk download.
 */
public interface HttpManager {

    /**
     * GET the url with the params as query and hand the body to callBack.
     */
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    /**
     * POST the params as a form to the url and hand the body to callBack.
     */
    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /**
     * Download url into the folder path as fileName, reporting through callback.
     */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /**
         * @param progress 0..1 of total
         * @param total    bytes in all, or -1 when unknown
         */
        void onProgress(float progress, long total);

        void onBefore();

        void onResponse(File file);

        void onError(String error);
    }
}
