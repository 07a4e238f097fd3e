/*
 * Shows a "new version available" dialog and, when the user accepts, binds DownloadServer to
 * download the APK, through a lazily created singleton. Type 1 is an AlertDialog with only an
 * update button that opens a non-cancelable progress dialog. Type 2 is an XXDialog with update and
 * skip buttons. Accepting saves "0" under "updateVersion"; skipping saves the offered version
 * there. The bind reaches onServiceConnected, which links the progress listener to the bar and
 * calls startDown with the stored activity, URL and unbind flag. The activity, URL and dialogs
 * persist between calls and are reset when a different activity is passed.
 */
package com.android.lib.sdk.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.lib.BaseApplication;
import com.android.lib.R;
import com.android.lib.ui.dialog.DialogViewHolder;
import com.android.lib.ui.dialog.XXDialog;
import com.android.lib.util.LogUtils;

/**
 * 版本更新工具类
 */
public class UpdateVersionUtil {
    /**
     * Assigned when the bind completes in onServiceConnected.
     */
    DownloadServer downloadServer;
    XXDialog mCustomViewDialog;
    public boolean isDialogShowing;
    private AlertDialog mAlertDialog;
    Activity mActivity;
    /**
     * Passed to startDown; true makes the service unbind this connection right after starting the
     * download thread.
     */
    boolean isUnBindService = true;
    /**
     * The progress dialog and bar are created only by the type 1 flow, so the listener checks them
     * for null.
     */
    AlertDialog pbDialog;
    NumberProgressBar mProgressBar;
    /**
     * Read by onServiceConnected; each showDialogUpdata call overwrites it, so the URL from the
     * latest call is the one downloaded.
     */
    String downurl;

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because DownloadServer.onBind returns a MsgBinder.
            downloadServer = ((DownloadServer.MsgBinder) service).getService();
            // Only a value of 100 dismisses the progress dialog; every other value is only passed
            // to the bar.
            downloadServer.setOnProgressListener(progress -> {
                LogUtils.d("progress" + progress);
                if (mProgressBar != null)
                    mProgressBar.setProgress(progress);
                if (progress == 100)
                    if (pbDialog != null)
                        pbDialog.dismiss();
            });

            //开始下载
            downloadServer.startDown(mActivity, serviceConnection, isUnBindService, downurl);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Private so that getInstance is the only way to get the object; the holder class creates it
     * on first use through class initialization.
     */
    private UpdateVersionUtil() {

    }

    /**
     * An XXDialog counts as showing whenever it is non-null, because both of its buttons null it
     * when dismissing; the AlertDialog is asked directly.
     */
    public boolean isDialogShowing() {
        if (mCustomViewDialog != null)
            return true;
        if (mAlertDialog != null)
            return mAlertDialog.isShowing();
        return false;
    }


    /**
     * Clearing the references makes the next showDialogUpdata build new dialogs; an AlertDialog
     * that is not showing keeps its reference.
     */
    public void dismissAllDialog() {
        if (mCustomViewDialog != null) {
            mCustomViewDialog.dismiss();
            mCustomViewDialog = null;
        }

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }

    private static class UpdateVersionInstance {
        private static final UpdateVersionUtil INSTANCE = new UpdateVersionUtil();
    }

    public static UpdateVersionUtil getInstance() {
        return UpdateVersionInstance.INSTANCE;
    }


    /**
     * @param dialogType    弹窗样式类型
     * @param activity      页面对象
     * @param updateVersion 最新版本号
     * @param downurl       下载地址
     */
    public void showDialogUpdata(int dialogType, Activity activity, String updateVersion, String downurl) {
        this.downurl = downurl;
        // A different activity drops dialogs built for the old one, so new dialogs are created
        // with the new activity.
        if (mActivity != activity) {
            mCustomViewDialog = null;
            mAlertDialog = null;
        }
        mActivity = activity;
        // Other types only store the activity and URL, then fall to the check at the end, which
        // may show an XXDialog left from an earlier type 2 call.
        switch (dialogType) {
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                View view = View.inflate(mActivity, R.layout.item_oil_card_dialog, null);
                view.findViewById(R.id.item_tv_oilcard_false).setVisibility(View.GONE);
                TextView item_tv_oilcard_message = view.findViewById(R.id.item_tv_oilcard_message);
                TextView item_tv_oilcard_true = view.findViewById(R.id.item_tv_oilcard_true);
                item_tv_oilcard_message.setText("有新版本,是否升级");
                item_tv_oilcard_true.setText("立即更新");
                item_tv_oilcard_true.setOnClickListener(view1 -> {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                    // "0" is stored on accepting, whereas skipping in type 2 stores the offered
                    // version.
                    BaseApplication.getInstance().saveData("updateVersion", "0");
                    try {
                        AlertDialog.Builder pbBuilder = new AlertDialog.Builder(mActivity);

                        View pbView = View.inflate(mActivity, R.layout.view_upload_dialog, null);
                        mProgressBar = pbView.findViewById(R.id.progressBar);
                        mProgressBar.setProgress(0);
                        mProgressBar.setMax(100);
                        pbBuilder.setView(pbView);
                        pbDialog = pbBuilder.create();
                        pbDialog.setCancelable(false);
                        pbDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The URL put in the extras is not what the service downloads; the service
                    // gets it through startDown from the downurl field.
                    Intent mIntent = new Intent(mActivity, DownloadServer.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("versionUrl", downurl);
                    mIntent.putExtras(mBundle);
                    // BIND_AUTO_CREATE creates the service if needed; onServiceConnected then
                    // starts the download.
                    mActivity.bindService(mIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                });

                // Built only when none exists, so repeated calls with the same activity don't
                // stack dialogs; in that case the view inflated above is not used.
                if (mAlertDialog == null) {
                    mAlertDialog = builder.setView(view).create();
                    mAlertDialog.setCancelable(false);
                    mAlertDialog.show();
                }
                break;

            case 2:

                LogUtils.d("" + !TextUtils.equals("activity.LoginActivity", mActivity.getLocalClassName()));
                // Built once per activity; case 2 has no break and falls into default, and the
                // dialog is shown by the check after the switch.
                if (mCustomViewDialog == null)
                    mCustomViewDialog = new XXDialog(mActivity, R.layout.item_oil_card_dialog) {
                        @Override
                        public void convert(DialogViewHolder holder) {
                            holder.setText(R.id.item_tv_oilcard_message, "有新版本,是否升级")
                                    .setText(R.id.item_tv_oilcard_true, "立即更新")
                                    .setText(R.id.item_tv_oilcard_false, "暂不更新")
                                    .setOnClick(R.id.item_tv_oilcard_true, view -> {
                                        if (mCustomViewDialog != null) {
                                            Intent mIntent = new Intent(mActivity, DownloadServer.class);
                                            Bundle mBundle = new Bundle();
                                            mBundle.putString("versionUrl", downurl);
                                            mIntent.putExtras(mBundle);
                                            mActivity.bindService(mIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                                            BaseApplication.getInstance().saveData("updateVersion", "0");
                                            mCustomViewDialog.dismiss();
                                            mCustomViewDialog = null;

                                        }

                                    }).setOnClick(R.id.item_tv_oilcard_false, view -> {
                                if (mCustomViewDialog != null) {
                                    mCustomViewDialog.dismiss();
                                    mCustomViewDialog = null;
                                    // Stores the skipped version under "updateVersion" so it can
                                    // be read back; the log reads it back.
                                    BaseApplication.getInstance().saveData("updateVersion", updateVersion);
                                    LogUtils.d("记住版本号" + BaseApplication.getInstance().getData("updateVersion", "0"));
                                }
                            });
                        }
                    };
            default:
                break;
        }
        // Shows the type 2 dialog, and also any XXDialog still held when another type is
        // requested.
        if (mCustomViewDialog != null)
            mCustomViewDialog.showDialog();
    }


}
