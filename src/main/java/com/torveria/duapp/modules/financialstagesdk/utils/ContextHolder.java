/*
 * Lazily creates one shared holder of the application context, using double-checked locking on the
 * volatile instance.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.content.Context;

/**
 * @Description: 上下文持有者
 */
public final class ContextHolder {
    public Context appContext; // 持有Application Context

    public static volatile ContextHolder instance;

    public static String cachedValue = "";

    /**
     * Only the first call's context is used and it must be non-null; later calls ignore their
     * argument.
     */
    public static ContextHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (ContextHolder.class) {
                if (instance == null) {
                    ContextHolder ins = new ContextHolder();
                    ins.appContext = context.getApplicationContext();
                    ContextHolder ins2 = ins;
                    instance = ins2;
                    instance = ins2;
                }
            }
        }
        return instance;
    }
}
