/*
 * Downloads an APK through the system DownloadManager and then launches the package installer, as
 * a bound service. A caller binds, gets this instance through MsgBinder, sets an
 * OnProgressListener and calls startDown. startDown stores the context and connection and runs
 * downloadAPK on a new thread. downloadAPK enqueues the request and then calls checkDownloadStatus
 * once per second while isQuery is true. Each poll posts progress to the main handler. Success or
 * failure clears isQuery, stops the service and unbinds the caller's connection unless startDown
 * already did. On success installApk opens the file at downloadPath.
 */
package com.android.lib.sdk.update;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.android.lib.BaseApplication;
import com.android.lib.util.LogUtils;

import java.io.File;

public class DownloadServer extends IntentService {

    /**
     * Assigned in startDown and again in downloadAPK; checkDownloadStatus queries it together with
     * mTaskId.
     */
    private DownloadManager downloadManager;

    public DownloadServer(String name) {
        super(name);
    }

    /**
     * Id returned by enqueue; each status query filters on it, so only the most recently enqueued
     * download is tracked.
     */
    private long mTaskId;
    /**
     * Context from startDown, used for the system service, for unbinding and for starting the
     * installer, so startDown must run before downloadAPK or installApk.
     */
    private Context mContext;
    //下载文件地址
    private String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SDFolder/download" + File.separator + "hq_b.apk";

    //服务是否需要解绑
    private boolean isUnBindService;

    /**
     * Controls the polling loop in downloadAPK; it starts true and checkDownloadStatus sets it
     * false on success, failure, a null cursor or a missing row.
     */
    private boolean isQuery = true;

    public DownloadServer() {
        super("DownloadServer");
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns a new MsgBinder, but each one hands back this same service object.
        return new MsgBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.d("onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Intents delivered through startService do nothing here; a download only starts through
     * startDown on a bound instance.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
    }

    /**
     * 下载apk
     *
     * @param fileName 下载文件apk名
     * @param apkUrl   下载地址
     */
    private void downloadAPK(String fileName, String apkUrl) {
        //判断是否存下文件，如果存在则删除
        File mFile = new File(downloadPath);
        // Removes any earlier copy at downloadPath, the same file installApk opens after a
        // successful download.
        if (mFile.exists()) {
            mFile.delete();
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        // 是否允许漫游
        request.setAllowedOverRoaming(false);
        //getFileExtensionFromUrl() 方法，用于从文件名或 Url 中获取文件的后缀名。
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The extension comes from the URL, so a URL ending in ".apk" gives "apk"; an unknown
        // extension makes the lookup return null.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(apkUrl));
        request.setMimeType(mimeString);
        // The system notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        //定义文件路径
        request.setDestinationInExternalPublicDir("/SDFolder/download/", fileName);

        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        mTaskId = downloadManager.enqueue(request);
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);

        //查询下载状态
        while (isQuery) {
            checkDownloadStatus();
            SystemClock.sleep(1 * 1000);
        }

    }

    /**
     * 查询下载进度
     */
    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mTaskId);
        Cursor c = downloadManager.query(query);
        if (c == null) {
            //下载失败
            isQuery = false;
        } else {
            if (c.moveToFirst()) {
                int columnReason = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int fileSizeIdx = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int bytesDLIdx = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                // Worked example: 2,500,000 of 10,000,000 bytes gives bl 0.25, which is logged and
                // reported as 25.
                int fileSize = c.getInt(fileSizeIdx);
                int bytesDL = c.getInt(bytesDLIdx);
                double bl = bytesDL * 1.0 / fileSize * 1.0;
                LogUtils.d("fileSizeIdx" + fileSizeIdx + "bytesDL" + bytesDL + "fileSize" + fileSize + "进度" + (int) (bl * 100));

                // PAUSED and PENDING have no break, so each falls through to RUNNING: it logs its
                // own message and then reports progress like a running download.
                switch (c.getInt(columnReason)) {
                    // Success path: polling stops and the service stops; 100 is posted to the
                    // listener before the installer starts, then the caller's connection is
                    // unbound.
                    case DownloadManager.STATUS_SUCCESSFUL:
                        LogUtils.d(">>>下载完成");
                        isQuery = false;
                        stopSelf();
                        if (onProgressListener != null)
                            BaseApplication.getMainHandler().post(() -> onProgressListener.onProgress(100));
                        // Installs from the fixed downloadPath rather than a location read back
                        // from the DownloadManager, so it depends on the destination set in
                        // downloadAPK.
                        installApk(new File(downloadPath));
                        try {
                            // When isUnBindService is true, startDown has already unbound; any
                            // exception from unbinding is caught and printed.
                            if (!isUnBindService)
                                mContext.unbindService(serviceConnection);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Failure path: the listener receives -1 as the failure signal, and polling
                    // stops.
                    case DownloadManager.STATUS_FAILED:
                        LogUtils.d(">>>下载失败");
                        try {
                            if (!isUnBindService)
                                mContext.unbindService(serviceConnection);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (onProgressListener != null)
                            BaseApplication.getMainHandler().post(() -> onProgressListener.onProgress(-1));
                        stopSelf();
                        isQuery = false;
                        break;
                    case DownloadManager.STATUS_PAUSED:
                        LogUtils.d(">>>下载暂停");
                    case DownloadManager.STATUS_PENDING:
                        LogUtils.d(">>>下载延迟");
                    case DownloadManager.STATUS_RUNNING:
                        LogUtils.d(">>>正在下载");
                        // Stored for getProgress. A value of 100 is not posted from here, so the
                        // listener only sees 100 from the success branch.
                        progress = (int) (bl * 100);
                        if (progress != 100) {
                            if (onProgressListener != null)
                                BaseApplication.getMainHandler().post(() -> onProgressListener.onProgress((int) (bytesDL * 1.0 / fileSize * 1.0 * 100)));
                        }

                        break;
                }

            } else {
                //下载已被取消或移除
                isQuery = false;
            }
            c.close();
        }


    }

    /**
     * 安装apk
     *
     * @param file 安装包文件
     */
    protected void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        if (Build.VERSION.SDK_INT < 24) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.fromFile(file);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //  参数 1 上下文, 参数 2 在AndroidManifest中的authorities, 参数 3 安装包文件
            uri = FileProvider.getUriForFile(mContext, "com.sinoauto_multiple_shop.fileprovider", file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // This runs on the download thread, so when no activity handles the install intent the
        // toast is posted to the main handler.
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            BaseApplication.getMainHandler().post(() -> Toast.makeText(mContext, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show());
        }
    }



    /**
     * Last percentage stored by a PAUSED, PENDING or RUNNING poll; it stays 0 until such a poll
     * happens.
     */
    public int getProgress() {
        return progress;
    }

    int progress;

    /**
     * 直接开始下载
     */
    public void startDown(Context context, ServiceConnection serviceConnection, boolean isUnBindService, String downUrl) {
        // Returns at once because the download runs on a new thread. With isUnBindService true the
        // connection is unbound immediately, and the later success and failure branches skip
        // unbinding.
        this.isUnBindService = isUnBindService;
        this.mContext = context;
        this.serviceConnection = serviceConnection;
        //下载服务
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        new Thread(() -> {
            // The fixed file name matches the name at the end of downloadPath.
            downloadAPK("hq_b.apk", downUrl);
        }).start();
        if (isUnBindService)
            context.unbindService(this.serviceConnection);
    }

    /**
     * Returns the service object itself, so it only works for clients in the same process.
     */
    public class MsgBinder extends Binder {
        public DownloadServer getService() {
            return DownloadServer.this;
        }
    }

    /**
     * Every call to this listener is posted to the main handler, so its callbacks run on the main
     * thread.
     */
    private OnProgressListener onProgressListener;

    /**
     * Connection supplied by the caller, unbound by this class on success or failure when
     * isUnBindService is false.
     */
    ServiceConnection serviceConnection;

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    /**
     * Receives percentages below 100 while downloading, 100 on success and -1 on failure.
     */
    public interface OnProgressListener {
        void onProgress(int progress);
    }
}
