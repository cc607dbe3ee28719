/*
 * Application class that adjusts platform behavior at startup. Loading the class lets idle core
 * threads of AsyncTask's shared pool time out, and attachBaseContext turns on app tracing through
 * reflection before the base class attaches.
 */
package com.melnetec.seller;

import android.content.Context;
import android.os.AsyncTask;

import com.torveria.duapp.common.base.BaseApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

public class DuApplication extends BaseApplication {
    static {
        // The cast assumes the pool is a ThreadPoolExecutor; any failure is ignored, so class
        // loading never fails here.
        try {
            ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).allowCoreThreadTimeOut(true);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        try {
            // The method is looked up by reflection; if it is missing or the call fails, the stack
            // trace is printed and startup continues.
            Class<?> traceClass = Class.forName("android.os.Trace");
            Method setAppTracingAllowed = traceClass.getDeclaredMethod("setAppTracingAllowed", boolean.class);
            setAppTracingAllowed.invoke(null, Boolean.TRUE);
        } catch (IllegalAccessException | ClassNotFoundException | InvocationTargetException | NoSuchMethodException e) {
            e.printStackTrace();
        }
        super.attachBaseContext(base);
    }

}
