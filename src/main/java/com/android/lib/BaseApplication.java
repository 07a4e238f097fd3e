/*
 * Holds process-wide state for the app. onCreate stores the instance, the application context and
 * a main-thread Handler in static fields, so the static getters return null until the application
 * has been created. It also keeps a list of open activities that callers add to and remove from.
 * It offers key-value storage in one private SharedPreferences file: primitives are stored by
 * their runtime type, and serializable objects as Base64 text of their serialized bytes. A read
 * must name the same type as the write, because getData picks the getter from the default value's
 * type.
 */
package com.android.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用基类：保存全局上下文、主线程Handler、Activity栈，以及SharedPreferences中的数据
 */
public class BaseApplication extends Application {
    /**
     * 调试模式，子类在onCreate中设置
     */
    public static boolean isDebug = false;

    /**
     * Set in onCreate, so it stays null for any code that runs before the application is created.
     */
    protected static BaseApplication mInstance;
    private static Context mContext;
    /**
     * Bound to the main looper, so a runnable posted through it runs on the UI thread whichever
     * thread posts it.
     */
    private static Handler mMainHandler;

    /**
     * saveData and saveObject both write into this one file, so their keys share a single
     * namespace and one can overwrite the other.
     */
    private static final String SP_NAME = "base_application_data";

    /**
     * Activity栈，BaseActivity在onCreate中加入，在finish中移除
     */
    private final List<Activity> mActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mContext = getApplicationContext();
        // Uses getMainLooper rather than the calling thread's looper, so the handler is tied to
        // the UI thread even if onCreate ran elsewhere.
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    public static BaseApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mContext;
    }

    public static Handler getMainHandler() {
        return mMainHandler;
    }

    //------------------------------Activity栈----------------------------------------

    public void addActivity(Activity activity) {
        // Null is ignored and an instance already in the list is not added again, so each activity
        // appears at most once and a single remove in removeActivity drops it completely.
        if (activity != null && !mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        // Removing null or an activity that is not in the list changes nothing.
        mActivities.remove(activity);
    }

    /**
     * 返回栈中第一个该类的Activity，没有则返回null
     */
    public Activity findActivity(Class<?> cls) {
        for (Activity activity : mActivities) {
            // Compares exact classes, so an instance of a subclass of cls does not match;
            // finishActivity matches the same way.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 关闭栈中该类的所有Activity。finish会回调removeActivity，所以遍历的是副本
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                // The explicit remove keeps the list right even if finish does not call back;
                // removing an entry that is already gone does nothing.
                mActivities.remove(activity);
            }
        }
    }

    /**
     * 关闭栈中所有Activity并清空栈
     */
    public void clearActivities() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Activities that are already finishing are skipped, so finish is not called on them a
            // second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared in every case, including entries that were skipped because they were
        // already finishing.
        mActivities.clear();
    }

    //------------------------------保存的数据----------------------------------------

    private SharedPreferences getSp() {
        return getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按value的类型保存（String、Boolean、Integer、Long、Float），null删除该键
     */
    public void saveData(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        // A null value deletes the key instead of storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getData already sees the new value.
        editor.apply();
    }

    /**
     * 按默认值的类型读取，键不存在时返回默认值
     */
    public Object getData(String key, Object defValue) {
        SharedPreferences sp = getSp();
        // The getter is chosen from the default's type. If the key holds a value of another type,
        // the platform getter throws ClassCastException.
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else {
            // A null default or a non-primitive default reads the key as a string; for example
            // getData("k", 3.0) returns the stored string, or "3.0" if the key is absent.
            return sp.getString(key, defValue == null ? null : defValue.toString());
        }
    }

    /**
     * 对象须实现Serializable，序列化后以Base64保存；null删除该键
     */
    public void saveObject(String key, Object object) {
        if (object == null) {
            // A null object deletes the key, the same way saveData does.
            getSp().edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // Throws NotSerializableException for an object that is not Serializable. That is
            // caught below, so nothing is written and any earlier value under the key stays.
            oos.writeObject(object);
            // Closing flushes the stream's internal buffer into bos; without it, toByteArray could
            // miss the tail of the data.
            oos.close();
            // DEFAULT adds line breaks to the text, so getObject must decode with the same flag.
            getSp().edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有保存过或读取失败时返回null
     */
    public Object getObject(String key) {
        String str = getSp().getString(key, null);
        if (str == null) {
            return null;
        }
        try {
            // Fails and falls into the catch when the text is not valid Base64 or the class can no
            // longer be read; the caller then gets null, the same as for a missing key.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
