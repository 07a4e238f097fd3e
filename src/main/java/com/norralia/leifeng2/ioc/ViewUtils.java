/*
 * Binds click handlers by reflection. For an Activity or support Fragment, each declared method
 * annotated with @MyOnClick becomes the click listener of every view, found under the root, whose
 * id is listed in the annotation. When clicked, the method is invoked with the clicked view, and
 * exceptions it throws are rethrown unwrapped where possible.
 */
package com.norralia.leifeng2.ioc;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.android.lib.sdk.ioc.annotation.MyOnClick;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 把标了 @MyOnClick(id) 的方法绑定为对应 id 控件的点击事件：方法形如 public void xxx(View v)。
 */
public class ViewUtils {

    public static void inject(Activity activity) {
        inject(activity, activity.getWindow().getDecorView());
    }

    /**
     * 在 onCreateView 之后调用，控件从 fragment.getView() 中查找。
     */
    public static void inject(Fragment fragment) {
        // Before onCreateView, getView() is null, and the private inject then returns without
        // binding anything.
        inject(fragment, fragment.getView());
    }

    private static void inject(Object target, View root) {
        if (root == null) {
            return;
        }
        // getDeclaredMethods covers only this exact class, so annotated methods declared in a
        // superclass are not bound.
        for (Method method : target.getClass().getDeclaredMethods()) {
            MyOnClick onClick = method.getAnnotation(MyOnClick.class);
            if (onClick == null) {
                continue;
            }
            // Allows private annotated methods to be invoked.
            method.setAccessible(true);
            // One method can serve several ids. Binding an id again replaces that view's earlier
            // listener.
            for (int id : onClick.value()) {
                View view = root.findViewById(id);
                // 布局中没有这个 id 时不绑定
                if (view != null) {
                    view.setOnClickListener(v -> invoke(method, target, v));
                }
            }
        }
    }

    private static void invoke(Method method, Object target, View v) {
        try {
            // The target method must accept exactly one View argument, or invoke throws
            // IllegalArgumentException on click.
            method.invoke(target, v);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // 点击方法自身抛出的异常原样抛出
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
