/*
 * Keeps a process-wide map from bundle name to HawkBundleModel and resolves lookups against it. A
 * miss never throws or returns null: it builds a fresh placeholder model and logs the miss. The
 * placeholder is not put into the map, so every later lookup of the same name misses again.
 */
package com.torveria.duapp.hawk.runtime;

import app.hawk.HawkAnalytics;
import com.torveria.duapp.hawk.model.HawkBundleModel;
import action.AppLogBridge;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * BundleModel 注册表，负责维护 bundle 名称与模型的映射
 */
public final class HawkBundleRegistry {

    @NotNull
    public static final HawkBundleRegistry instance = new HawkBundleRegistry();

    @NotNull
    public static final MemoryBundleMap bundleMap = new MemoryBundleMap(new ConcurrentHashMap());

    @Nullable
    public static Function1<? super String, Unit> callback;

    // 根据 bundle 名称查找模型，未注册时返回空模型并记录日志
    @NotNull
    public static HawkBundleModel findBundleModel(@NotNull String bundleName) {
        HawkBundleModel bundleModel = (HawkBundleModel) bundleMap.getMap().get(bundleName);
        if (bundleModel != null) {
            return bundleModel;
        }
        // The placeholder keeps the requested name; every other field is an empty string, zero, an
        // empty list, false or null.
        HawkBundleModel hbModel = new HawkBundleModel(bundleName, 0, "", "", "", 0, 0, "", "", new java.util.ArrayList<>(), false, null, null);
        HawkAnalytics.reportErrorSimple((short) 4, "Not Found " + bundleName + " in cacheMap");
        AppLogBridge.logErrorWithTag("HawkRuntime", "Not Found " + bundleName + " AppConfig");
        return hbModel;
    }

    // 获取基础库模型；未注册时返回占位模型
    @NotNull
    public static HawkBundleModel getBaseLibModel() {
        // The base library sits under the fixed key HawkBaseLib. Unlike findBundleModel, a miss
        // here is only logged, not sent to HawkAnalytics, and the placeholder's name is empty.
        HawkBundleModel model = (HawkBundleModel) bundleMap.getMap().get("HawkBaseLib");
        if (model != null) {
            return model;
        }
        AppLogBridge.logErrorWithTag("HawkRuntime", "Not Found baseLibAppConfig");
        return new HawkBundleModel("", 0, "", "", "", 0, 0, "", "", new java.util.ArrayList<>(), false, null, null);
    }
}
