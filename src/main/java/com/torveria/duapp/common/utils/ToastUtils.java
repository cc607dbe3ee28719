package com.torveria.duapp.common.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.toast.CustomToast;
import app.toast.ToastHandler;
import app.toast.WindowToast;
import toast.ToastCompat;

public final class ToastUtils {
    public static Application appContext;
    public static Handler mainHandler;
    public static CustomToast currentToast;
    public static ToastHandler toastConfig;
    /** The Android 7 toast fix-up, made once by the toast init together with currentToast. */
    public static ToastCompat toastCompat;

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void showToastResource(int i) {
        if (appContext != null) {
            showToast(appContext.getString(i));
        }
    }


    @Deprecated
    public static void showEmptyToast() {
        showToast("");
    }

    public static void showToast(final String str) {
        // The toast itself is shown on the main thread
        getMainHandler().post(new ShowMessageRunnable(str));
    }

    /** showToast under the name most callers use. */
    public static void show(final String str) {
        showToast(str);
    }

    public static void cancelToast() {
        CustomToast customToast = currentToast;
        customToast.getClass();
        if (customToast instanceof WindowToast) {
            currentToast.cancel();
        }
    }
}
