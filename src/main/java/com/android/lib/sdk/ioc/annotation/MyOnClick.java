/*
 * Marks a method as the click handler for one or more view ids; RUNTIME retention keeps the ids
 * readable by reflection.
 */
package com.android.lib.sdk.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 点击事件注入：@MyOnClick(R.id.xxx) 或 @MyOnClick({R.id.a, R.id.b})，运行时反射读取
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MyOnClick {
    int[] value();
}
