/*
 * Reads an Android system property through reflection on the hidden SystemProperties.get(String,
 * String), caching the Method in a static field after the first lookup.
 */
package com.torveria.duapp.modules.rn.utils;

import android.annotation.SuppressLint;

import java.lang.reflect.Method;

public final class SystemPropertyReader {
    public static Method getMethodCache;

    @SuppressLint("PrivateApi")
    public static String getSystemProperty(String property) {
        String value = "";
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            if (getMethodCache == null) {
                getMethodCache = spClz.getMethod("get", String.class, String.class);
            }
            Method getMethod = getMethodCache;
            //noinspection ConstantConditions
            value = (String) getMethod.invoke(spClz, property, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
