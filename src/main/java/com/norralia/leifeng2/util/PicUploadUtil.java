/*
 * Uploads a local file asynchronously to the leifeng-oss bucket through the app-wide OSS client
 * held by App. The object key is the current time in milliseconds plus ".jpg", whatever the file's
 * real type. Progress and outcome are only written to the log. uploadPic returns at once and hands
 * the caller no result.
 */
package com.norralia.leifeng2.util;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.norralia.leifeng2.App;

public class PicUploadUtil {
    public interface OnListener {
        void onSuccess(String url);

        void onFail();
    }

    /**
     * 阿里云对象存储服务上传
     */
    public static void uploadPic(String fileName) {
        // 构造上传请求
        PutObjectRequest request = new PutObjectRequest("leifeng-oss", System.currentTimeMillis() + ".jpg", fileName);
        // Each progress callback reports the bytes sent so far against the total, for example
        // currentSize 32768 of totalSize 131072 at one quarter done.
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // asyncPutObject returns without waiting for the upload; the outcome arrives later through
        // one of the two callbacks below.
        App.getInstance().getOssClient().asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("LogHttpInfo", "UploadSuccess");

                Log.d("LogHttpInfo", result.getETag());
                Log.d("LogHttpInfo", result.getRequestId());
                Log.d("LogHttpInfo", String.valueOf(result.getServerCallbackReturnBody()));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // The two exceptions are checked independently, so a null client exception does
                // not skip logging of the service error details, and the reverse.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("LogHttpInfo", String.valueOf(serviceException.getErrorCode()));
                    Log.e("LogHttpInfo", String.valueOf(serviceException.getRequestId()));
                    Log.e("LogHttpInfo", String.valueOf(serviceException.getHostId()));
                    Log.e("LogHttpInfo", String.valueOf(serviceException.getRawMessage()));
                }
            }
        });
    }

}
