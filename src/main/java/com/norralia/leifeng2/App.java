/*
 * Application class that, once initialize runs, sets up logging, sharing, the OSS client, crash
 * handling, a background work thread, a single location fix, the region lists and push
 * notifications. Region data from an address.json is parsed into three index-aligned lists:
 * provinces, each province's cities, and each city's districts. When parsing finishes,
 * isAddressSuccess is set and a local ACTION_ADDRESS_SUCCESS broadcast is sent, so readers of the
 * lists should check the flag or wait for that broadcast. Login state is a token plus a
 * UserInfoBean, both stored through the base class's saveData and saveObject.
 */
package com.norralia.leifeng2;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.android.lib.BaseApplication;
import com.android.lib.util.CompressImgUtils;
import com.android.lib.util.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.norralia.leifeng2.api.AppConfig;
import com.norralia.leifeng2.bean.login.UserInfoBean;
import com.norralia.leifeng2.bean.mine.ProvinceBean;
import com.norralia.leifeng2.framework.home.HomeActivity;
import com.norralia.leifeng2.util.JsonFileReader;
import com.norralia.leifeng2.util.map.LocationTask;
import com.norralia.leifeng2.util.map.OnLocationGetListener;
import com.norralia.leifeng2.util.map.PositionEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class App extends BaseApplication {
    /**
     * Handler bound to workThread's looper; getThreadHandler returns null until initWorkThread has
     * run.
     */
    private Handler workHandler;
    private HandlerThread workThread;

    /**
     * Index i of provinceBeanList, cityList and districtList describes the same province, and
     * districtList.get(i).get(j) holds the districts of cityList.get(i).get(j).
     */
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();   //省级行政区列表
    ArrayList<List<ProvinceBean>> cityList = new ArrayList<>();     //城市列表
    ArrayList<List<List<ProvinceBean>>> districtList = new ArrayList<>();   //区县列表
    /**
     * Scratch lists that parseJson reassigns for each province and city; each new list is then
     * stored in cityList or districtList, so a later reassignment does not change entries already
     * stored.
     */
    ArrayList<ProvinceBean> cities;         //城市列表
    ArrayList<List<ProvinceBean>> districts; //区县列表
    ArrayList<ProvinceBean> district;       //区县列表

    private OSSClient oss;

    /**
     * Latest fix written by the location listener; static, and null until the first success
     * callback.
     */
    public static PositionEntity mPositionEntity;
    LocationTask mLocationTask;

    @Override
    public void onCreate() {
        super.onCreate();
        //debug模式设置
        isDebug = false;

        // A missing is_first_install value defaults to true, so on a fresh install nothing here is
        // set up until initialize is called separately.
        if (!(boolean) getInstance().getData("is_first_install", true)) {
            initialize();
        }
    }


    /**
     * Until this runs, getOssClient and getThreadHandler return null and the region lists stay
     * empty.
     */
    public void initialize() {
        LogUtils.init(isDebug);
        initUmengShare();
        initOss();

        initDebugLib();

        initWorkThread();

        location();
        initAddressList();

        initJpushNotification();
        JPushInterface.init(this);
    }

    private void initJpushNotification() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.drawable.login_log;
        builder.notificationFlags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;  //设置为自动消失和呼吸灯闪烁
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;  //设置为铃声、闪光、震动均系统默认。
        // Registered under builder id 1 before JPushInterface.init runs at the end of initialize.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    private void initDebugLib() {
        /***** Bugly ******/
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        App app = this;
        /***** CustomActivityOnCrash ******/
        new Thread(() -> {
            try {
                Thread.sleep(300);
                CustomActivityOnCrash.install(app.getApplicationContext());
                // After this, a crash opens HomeActivity as the error screen.
                CustomActivityOnCrash.setErrorActivityClass(HomeActivity.class);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public void location() {
        location(null);
    }

    /**
     * Reuses the singleton LocationTask; each call replaces its listener and starts one single
     * locate.
     */
    public void location(Activity activity) {
        if (mLocationTask == null) {
            mLocationTask = LocationTask.getInstance(this);
        }
        OnLocationGetListener mLocationListener = new OnLocationGetListener() {

            @Override
            public void onLocationGet(PositionEntity positionEntity) {
                // The raw fix and the reverse-geocoded result both overwrite mPositionEntity and
                // stop locating.
                mPositionEntity = positionEntity;
                LogUtils.d(mPositionEntity.toString());
                mLocationTask.stopLocate();
            }

            @Override
            public void onRegecodeGet(PositionEntity positionEntity) {
                mPositionEntity = positionEntity;
                LogUtils.d(mPositionEntity.toString());
                mLocationTask.stopLocate();
            }

            @Override
            public void onLocationFail(int errCode) {
                // Only error code 12 schedules a retry, 5000 ms later on the main handler; other
                // codes get no retry.
                if (errCode == 12) {
                    //5秒后再次定位
                    getMainHandler().postDelayed(() -> {
                        if (mLocationTask != null) mLocationTask.startSingleLocate();
                    }, 1000 * 5);
                }
            }
        };
        //监听地址获取到的回调
        mLocationTask.setOnLocationGetListener(mLocationListener);
        //执行定位操作
        mLocationTask.startSingleLocate();
    }

    /**
     * 启动工作线程
     */
    private void initWorkThread() {
        workThread = new HandlerThread("workThread");
        workThread.start();
        // Messages are handled on workThread, so the file deletion for what == 0 stays off the
        // main thread; other what values are ignored.
        workHandler = new Handler(workThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        CompressImgUtils.deleteFile(new File(CompressImgUtils.TargetDir));
                        BaseApplication.getMainHandler().post(() -> {
                        });
                        break;
                }
            }
        };
    }

    public Handler getThreadHandler() {
        return workHandler;
    }

    public void initOss() {
        String endpoint = "oss-cn-shanghai.aliyuncs.com";
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET");


        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

        // oss stays null until initOss runs.
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
    }

    public OSSClient getOssClient() {
        return oss;
    }

    // 获取token值
    public String getToken() {
        // Returns an empty string when no token was saved; loginOut also stores an empty token.
        return (String) getData("token", "");
    }

    public boolean isIsLogin() {
        // True only with a non-empty token and user info held in memory or in storage.
        return !TextUtils.isEmpty(getToken()) && getUserInfoBean() != null;
    }

    public static App getInstance() {
        return (App) mInstance;
    }

    private UserInfoBean mUserInfoBean;

    public void login(UserInfoBean userInfoBean) {
        login(userInfoBean, true);
    }

    public void login(UserInfoBean userInfoBean, boolean isUpdateHeader) {
        // The token is saved on its own as well, so getToken reads it without loading the whole
        // user object.
        HomeActivity.isUpdateHeader = isUpdateHeader;
        this.mUserInfoBean = userInfoBean;
        saveData("token", userInfoBean.getToken());
        saveObject("userinfo", userInfoBean);
    }

    public void loginOut() {
        // Clears the in-memory user and both stored values, so isIsLogin returns false afterwards.
        mUserInfoBean = null;
        saveData("token", "");
        saveObject("userinfo", null);
    }

    public UserInfoBean getUserInfoBean() {
        // Prefers the in-memory copy; otherwise it loads the stored object on every call without
        // caching it back.
        if (mUserInfoBean != null) return mUserInfoBean;
        Object object = getObject("userinfo");
        return object == null ? null : (UserInfoBean) object;
    }

    private void initUmengShare() {
        Config.DEBUG = false;
        // QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // 微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        // 新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "https://sns.whalecloud.com/sina2/callback");

        //自定义分享Config
        UMShareConfig config = new UMShareConfig();
        config.isOpenShareEditActivity(true);   //打开编辑面板
        config.isNeedAuthOnGetUserInfo(true);   //获取授权
        UMShareAPI.get(getApplicationContext()).setShareConfig(config);
    }

    //------------------------------联网请求地区列表----------------------------------------
    private void getAddressListFromServer() {
        LogUtils.nD("getAddressListFromServer========调用请求地区的接口了");
        // Downloads the region file into the cache directory as address.json and parses it in the
        // callback; a failed download is ignored and leaves the lists as they were.
        OkHttpUtils.get()
                .url(AppConfig.COMMON_REGION)
                .build()
                .execute(new FileCallBack(getCacheDir().getAbsolutePath(), "address.json") {
                    @Override
                    public void onResponse(File response, int id) {
                        String json = JsonFileReader.getJson2(response);
                        getAddressList(json);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    public ArrayList<ProvinceBean> getProvinceBeanList() {
        return provinceBeanList;
    }

    public ArrayList<List<ProvinceBean>> getCityList() {
        return cityList;
    }

    public ArrayList<List<List<ProvinceBean>>> getDistrictList() {
        return districtList;
    }

    private boolean isAddressSuccess = false;

    public boolean isAddressSuccess() {
        return isAddressSuccess;
    }

    /**
     * Parses the bundled asset address.json on a new thread. On IOException the flag stays false
     * and no broadcast goes out; a JSONException is caught inside parseJson, so the flag is still
     * set and the broadcast still sent with whatever was parsed.
     */
    private void initAddressList() {
        LogUtils.nD("getAddressListFromServer========走的是本地缓存的数据");

        new Thread(() -> {
            long time = System.currentTimeMillis();
            String json = null;
            try {
                InputStream in = getResources().getAssets().open("address.json");
                json = JsonFileReader.getJson3(in);
                in.close();
                parseJson(json);
                isAddressSuccess = true;
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("ACTION_ADDRESS_SUCCESS"));
                Log.e("Jun", "===========SUCCESS=============");
                // Integer division reports whole seconds, so 1500 ms logs as 1s.
                Log.e("Jun", "用时===>" + ((System.currentTimeMillis() - time) / 1000) + "s");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Runs on the caller's thread; AddressCallback calls it from a worker thread or from _onError.
     * Parsing appends to the current lists, which are not cleared first.
     */
    final void getAddressList(String json) {
        //解析json数据
        parseJson(json);
        isAddressSuccess = true;
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("ACTION_ADDRESS_SUCCESS"));
        Log.e("Jun", "===========SUCCESS=============");
    }


    /**
     * Expects a root object whose data field is an array of provinces, each with fullname,
     * parent_code, code and an optional child array of cities; cities have the same fields plus an
     * optional child array of districts. For example, data [{A, child [{B, child [{C},{D}]}]}]
     * yields provinceBeanList [A], cityList [[B]] and districtList [[[C,D]]].
     */
    public void parseJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String jsonData = jsonObject.optString("data");//包含省市县的json
            new JSONArray(jsonData).getJSONObject(0).optString("child"); //获取到的是国家下面的 --> 省级属性行政区

            //所有省级行政区
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject provinceObject = jsonArray.optJSONObject(i);
                String province = provinceObject.getString("fullname");
                String parent_code = provinceObject.getString("parent_code");
                String code = provinceObject.getString("code");
                LogUtils.d(province + "-------------------------------------------------------");
                // The skip happens before anything is added, so a province whose name contains 澳门
                // adds nothing to any of the three lists and the indices stay aligned.
                if (province.contains("澳门")) continue;
                provinceBeanList.add(new ProvinceBean(province, parent_code, code));

                //所有城市
                JSONArray cityArray = provinceObject.optJSONArray("child");
                cities = new ArrayList<>();
                districts = new ArrayList<>();
                // A missing child array gives an empty city list, which is still added so the
                // province keeps its index.
                for (int cityIndex = 0; cityArray != null && cityIndex < cityArray.length(); cityIndex++) {   //遍历赛选
                    //城市名称
                    JSONObject cityObject = cityArray.optJSONObject(cityIndex);
                    String city_name = cityObject.getString("fullname");
                    String parent_code_city = cityObject.getString("parent_code");
                    String code_city = cityObject.getString("code");
                    cities.add(new ProvinceBean(city_name, parent_code_city, code_city));

                    //区县
                    district = new ArrayList<>();
                    JSONArray districtArray = cityObject.optJSONArray("child");
                    // A city without districts still gets an empty list, keeping districts aligned
                    // with cities.
                    for (int districtIndex = 0; districtArray != null && districtIndex < districtArray.length(); districtIndex++) {
                        JSONObject districtObject = districtArray.optJSONObject(districtIndex);
                        String city_district_name = districtObject.getString("fullname");
                        String parent_code_district = districtObject.getString("parent_code");
                        String code_district = districtObject.getString("code");
                        district.add(new ProvinceBean(city_district_name, parent_code_district, code_district));
                    }
                    districts.add(district);
                }
                districtList.add(districts);    //每个城市的所有区县
                cityList.add(cities);           //每个省的所有城市
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
