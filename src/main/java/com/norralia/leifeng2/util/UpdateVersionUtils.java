/*
 * Checks a version endpoint and, when the server reports a higher version than the installed one,
 * opens the update library's download dialog. Both methods configure an UpdateAppManager the same
 * way: a GET request, a header image and a theme colour. They then parse the reply in parseJson by
 * comparing the server's version string with the app's version name after stripping the dots.
 * hasNewApp opens the dialog. checkUpdate stays silent when nothing is newer, while checkUpdate2
 * tells the user with a toast that the app is already the latest.
 */
package com.norralia.leifeng2.util;

import android.app.Activity;
import android.graphics.Color;

import com.android.lib.sdk.update.UpdateAppHttpUtil;
import com.android.lib.ui.pic.imageupload.util.ToastUtil;
import com.android.lib.util.LogUtils;
import com.android.lib.util.Utils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.norralia.leifeng2.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateVersionUtils {

    /**
     * 进行版本更新
     */
    public static void checkUpdate(Activity context) {
        // Configures the check with the current Activity, the shared HTTP helper, a GET request
        // (setPost(false)) and printed stack traces for errors, then starts it with a callback
        // that decides the result.
        new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(context)
                .setHttpManager(new UpdateAppHttpUtil())
                //更新地址
                .setUpdateUrl("https://api.example/ruoyi-admin/system/TAppVersion/getversion")
                .handleException(e -> e.printStackTrace())
                .setPost(false)
                .setTopPic(R.drawable.top_8)
                .setThemeColor(Color.parseColor("#FE4F2B"))
                .setUpdateDialogFragmentListener(bean -> {
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**.
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // Logs the raw server reply before parsing.
                        LogUtils.json("" + json);
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // The "data" member is read as a string and parsed again; if it is
                            // missing, optString yields "", the constructor throws JSONException,
                            // and an unfilled bean is returned.
                            JSONObject jsonData = new JSONObject(jsonObject.optString("data"));
                            String api_version = jsonData.optString("version");

                            String dest_version = Utils.getAppVersionName(context);
                            // Dots are removed and the digits are compared as integers, for
                            // example server "1.2.3" gives 123 and installed "1.2.0" gives 120, so
                            // 120 < 123 sets the flag to "Yes".
                            int intApi = Integer.parseInt(api_version.replace(".", ""));
                            int intDest = Integer.parseInt(dest_version.replace(".", ""));

                            updateAppBean
                                    //（必须）是否更新Yes,No
                                    .setUpdate(intDest < intApi ? "Yes" : "No")
                                    //（必须）新版本号，
                                    .setNewVersion(api_version)
                                    //（必须）下载地址
                                    .setApkFileUrl(jsonData.optString("apk_file_url"))
                                    //（必须）更新内容
                                    .setUpdateLog(jsonData.optString("apk_update_log"))
                                    //大小，不设置不显示大小，可以不设置
                                    .setTargetSize(jsonData.optString("apk_target_size"))
                                    //是否强制更新，可以不设置
                                    .setConstraint(false)
                                    //设置md5，可以不设置
                                    .setNewMd5("new_md5");


                        } catch (JSONException e) {
                            // On a parse failure the error is only printed and the bean is
                            // returned without any fields set.
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                    // Opens the library's update dialog, which offers the APK URL and the update
                    // log that parseJson set.
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        //有新版本，显示更新对话框
                        updateAppManager.showDialogFragment();
                    }

                    // No progress UI is shown around the request.
                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onAfter() {

                    }

                    // The silent variant ignores the case where no newer version exists.
                    @Override
                    public void noNewApp(String error) {

                    }
                });

    }

    /**
     * 进行版本更新
     * 无更新提示
     */
    public static void checkUpdate2(Activity context) {
        // Identical request and parsing to checkUpdate; the only difference is the toast in
        // noNewApp.
        new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(context)
                .setHttpManager(new UpdateAppHttpUtil())
                //更新地址
                .setUpdateUrl("https://api.example/ruoyi-admin/system/TAppVersion/getversion")
                .handleException(e -> e.printStackTrace())
                .setPost(false)
                .setTopPic(R.drawable.top_8)
                .setThemeColor(Color.parseColor("#FE4F2B"))
                .setUpdateDialogFragmentListener(bean -> {
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**.
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        LogUtils.json("" + json);
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            JSONObject jsonData = new JSONObject(jsonObject.optString("data"));
                            String api_version = jsonData.optString("version");

                            String dest_version = Utils.getAppVersionName(context);
                            int intApi = Integer.parseInt(api_version.replace(".", ""));
                            int intDest = Integer.parseInt(dest_version.replace(".", ""));

                            updateAppBean
                                    //（必须）是否更新Yes,No
                                    .setUpdate(intDest < intApi ? "Yes" : "No")
                                    //（必须）新版本号，
                                    .setNewVersion(api_version)
                                    //（必须）下载地址
                                    .setApkFileUrl(jsonData.optString("apk_file_url"))
                                    //（必须）更新内容
                                    .setUpdateLog(jsonData.optString("apk_update_log"))
                                    //大小，不设置不显示大小，可以不设置
                                    .setTargetSize(jsonData.optString("apk_target_size"))
                                    //是否强制更新，可以不设置
                                    .setConstraint(false)
                                    //设置md5，可以不设置
                                    .setNewMd5("new_md5");


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        //有新版本，显示更新对话框
                        updateAppManager.showDialogFragment();
                    }

                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void noNewApp(String error) {
                        // Gives explicit feedback for a user-started check when the installed
                        // version is not older than the server's.
                        ToastUtil.showToast(context, "已是最新的版本");
                    }
                });

    }
}
