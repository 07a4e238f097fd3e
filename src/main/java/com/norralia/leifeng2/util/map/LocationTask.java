/*
 * One-shot location lookup through a lazily created singleton. startSingleLocate checks
 * permission, then takes the newest last-known fix across enabled providers. A background thread
 * tries to geocode the city, and results are posted to the main thread. There, onLocationGet
 * always fires, and onRegecodeGet also fires when a city was found. Failures call onLocationFail
 * directly on the calling thread. stopLocate suppresses a result that has not yet been delivered.
 */
package com.norralia.leifeng2.util.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;


import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 单次定位：取系统 LocationManager 最近一次的位置，再用 Geocoder 解析城市。
 * 结果通过 OnLocationGetListener 回调（主线程）。
 */
public class LocationTask {
    /**
     * 系统暂时没有位置（App 收到后 5 秒再试）
     */
    private static final int ERROR_NO_LOCATION = 12;
    /**
     * 没有定位权限
     */
    private static final int ERROR_NO_PERMISSION = 13;

    /**
     * Created from the first context passed in. Later getInstance calls ignore their context.
     */
    private static LocationTask instance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnLocationGetListener mListener;
    /**
     * Read only when the posted result runs, so stopLocate cancels a lookup in flight but not a
     * failure, which is reported synchronously.
     */
    private boolean isStopped;

    private LocationTask(Context context) {
        // Keeps the application context, so an activity passed to getInstance is not retained by
        // the singleton.
        mContext = context.getApplicationContext();
    }

    public static synchronized LocationTask getInstance(Context context) {
        if (instance == null) {
            instance = new LocationTask(context);
        }
        return instance;
    }

    public void setOnLocationGetListener(OnLocationGetListener listener) {
        mListener = listener;
    }

    public void startSingleLocate() {
        // Cleared on each start, so an earlier stopLocate does not block this result.
        isStopped = false;
        // Either permission is enough. The failure is raised only when both are denied.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(ERROR_NO_PERMISSION);
            return;
        }
        Location location = getLastKnownLocation();
        if (location == null) {
            fail(ERROR_NO_LOCATION);
            return;
        }
        // city starts as "" and is overwritten only if geocoding finds a locality.
        PositionEntity entity = new PositionEntity(location.getLatitude(), location.getLongitude());
        // Geocoder 会访问网络，放到子线程
        new Thread(() -> {
            // fillCity writes into entity before the post, so the main-thread callbacks see the
            // city.
            boolean hasCity = fillCity(entity);
            mHandler.post(() -> {
                if (isStopped) {
                    return;
                }
                if (mListener != null) {
                    // Both callbacks receive the same entity. mListener is read when the post
                    // runs, so a listener set in the meantime is the one called.
                    mListener.onLocationGet(entity);
                }
                if (hasCity && mListener != null) {
                    mListener.onRegecodeGet(entity);
                }
            });
        }).start();
    }

    public void stopLocate() {
        isStopped = true;
    }

    /**
     * 各定位来源中最新的一次位置，没有时返回 null
     */
    @SuppressWarnings("MissingPermission")
    private Location getLastKnownLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            // Only enabled providers are checked. The newest fix wins, e.g. a gps fix at time 100
            // and a network fix at time 200 give the network fix.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // A revoked permission is reported as no location, not as ERROR_NO_PERMISSION.
            return null;
        }
        return best;
    }

    /**
     * 解析出城市时填入 entity.city 并返回 true
     */
    private boolean fillCity(PositionEntity entity) {
        // Without a Geocoder backend, only onLocationGet is delivered.
        if (!Geocoder.isPresent()) {
            return false;
        }
        try {
            // Asks for at most one address, with Chinese locale names, using the fix's
            // coordinates.
            List<Address> list = new Geocoder(mContext, Locale.CHINA).getFromLocation(entity.latitue, entity.longitude, 1);
            if (list == null || list.isEmpty() || list.get(0).getLocality() == null) {
                return false;
            }
            entity.city = list.get(0).getLocality();
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    private void fail(int errCode) {
        if (mListener != null) {
            mListener.onLocationFail(errCode);
        }
    }
}
