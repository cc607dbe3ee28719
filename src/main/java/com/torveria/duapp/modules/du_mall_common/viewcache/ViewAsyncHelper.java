/*
 * Holds one shared helper for asynchronous view creation: an AsyncViewCreator running on the
 * DuThreadPool healthy pool, and a map from string keys to view cache pools. The constructor logs
 * its start and obtains a LayoutInflater for the application context without keeping the result.
 */
package com.torveria.duapp.modules.du_mall_common.viewcache;

import android.view.LayoutInflater;

import app.viewcache.ViewCachePool;

import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.modules.du_mall_common.viewcache.impl.AsyncViewCreator;

import app.log2.AppLogger;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class ViewAsyncHelper {
    @NotNull
    public static final ViewAsyncHelper instance = new ViewAsyncHelper();
    @NotNull
    public final AsyncViewCreator asyncLoader;
    @NotNull
    public final HashMap<String, ViewCachePool> cache;

    public ViewAsyncHelper() {
        cache = new HashMap<>();
        DuThreadPool.ConnectionExecutorHolder healthyThreadPool = DuThreadPool.healthyThreadPool;
        this.asyncLoader = new AsyncViewCreator(healthyThreadPool);
        AppLogger.tag("ViewAsyncHelper").info("init");
        LayoutInflater.from(BaseApplication.getInstance());
    }
}
