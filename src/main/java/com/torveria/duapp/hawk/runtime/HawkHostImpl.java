/*
 * Backs one appId with a lazily created HawkInstance and forwards Activity lifecycle events to
 * that instance's HawkContext. The HawkContext holds started and resumed counts, a foreground flag
 * and lifecycle listeners. Surfaces get ids from a shared counter. Detaching a surface stops it on
 * the instance and drops a reference. When refCount reaches zero, the instance is released and
 * both references are cleared.
 */
package com.torveria.duapp.hawk.runtime;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.view.LifecycleListener;
import app.view.SettingsDefaults;
import app.thread.ClassUtils;
import com.torveria.duapp.hawk.common.HWSurfaceView;
import com.torveria.duapp.hawk.common.HawkSurface;
import com.torveria.duapp.hawk.common.LifecycleState;
import com.torveria.duapp.hawk.model.HawkBundleModel;
import com.torveria.duapp.hawk.modules.ModuleManager;
import action.AppLogBridge;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * HawkHost 具体实现，维护实例、引用计数与生命周期
 */
public final class HawkHostImpl implements HawkHost {

    // 创建 HawkInstance 使用的 Context
    @NotNull
    public final Context context;
    // 关联的 appId，对应 HawkInstance 的标识
    @NotNull
    public final String appId;
    // 懒加载的 HawkInstance
    @NotNull
    public final AtomicReference<HawkInstance> instance;
    // 关联的 HawkContext，释放宿主时清空
    @NotNull
    public final AtomicReference<HawkContext> hawkContext;
    // 记录活跃的 HawkSurface
    @NotNull
    public final Set<HawkSurface> surfaces;
    /**
     * The same ExecutorService object as HawkExecutors.executorsKey, so every host in the process
     * shares one service.
     */
    @NotNull
    public final java.util.concurrent.ExecutorService lookupKey;
    // 引用计数用于在无宿主时释放 instance
    @NotNull
    public final AtomicInteger refCount;

    public HawkHostImpl(@NotNull Context context, @NotNull String appId) {
        this.context = context;
        this.appId = appId;
        this.instance = new AtomicReference<>();
        this.hawkContext = new AtomicReference<>();
        // A synchronized LinkedHashSet keeps insertion order; detachSurface2 still locks it
        // explicitly around removal.
        this.surfaces = Collections.synchronizedSet(new LinkedHashSet());
        this.lookupKey = HawkExecutors.executorsKey;
        this.refCount = new AtomicInteger(0);
    }

    @Override
    @NotNull
    public final HawkSurface createSurface(@NotNull Context context, @NotNull Bundle bundle) {
        // 从全局计数器生成新的 surfaceId
        int surfaceId;
        // The class lock makes the read and the step one unit across all hosts. Ids advance by 10:
        // with limit 20, this surface gets 20 and the next gets 30.
        synchronized (SettingsDefaults.class) {
            surfaceId = SettingsDefaults.limit;
            SettingsDefaults.limit = surfaceId + 10;
        }

        HawkSurface surface = new HawkSurface(context, surfaceId, bundle);
        // The view is attached before attach(this), so the surface already has its view when it
        // registers with this host.
        surface.attachView(new HWSurfaceView(context, surface));
        // 通过 HawkHost 将 surface 注册到当前宿主
        surface.attach(this);
        return surface;
    }

    @Override
    public final void onActivityStart(@NotNull Activity activity) {
        // Activity.onStart 时，必要时将 activity 带到前台并更新计数
        AppLogBridge.logDebug("HawkHostImpl", "onActivityStart");
        // Every lifecycle callback but onActivityDestroy goes through getHawkInstance, so a
        // callback after release creates a new instance.
        HawkContext currentContext = getHawkInstance().getHawkContext();
        if (!currentContext.foreground) {
            currentContext.bringActivityToFront(activity);
        }
        // A negative resumedCount is left by onActivityStop during a configuration change, and
        // this start pays it back instead of counting a new start. Example: with startedCount 1
        // and resumedCount 0, a rotating stop gives resumedCount -1 and startedCount still 1; this
        // restart returns resumedCount to 0 and leaves startedCount at 1.
        if (currentContext.resumedCount < 0) {
            currentContext.resumedCount++;
        } else {
            currentContext.startedCount++;
        }
    }

    @Override
    @Nullable
    public final ModuleManager getModuleManager() {
        // 暴露底层实例管理的模块管理器
        HawkInstance hawkInstance = this.instance.get();
        // Returns null rather than creating a HawkInstance.
        if (hawkInstance == null) {
            return null;
        }
        return hawkInstance.getModuleManager();
    }

    @Override
    public final void onActivityStop(@NotNull Activity activity) {
        // Activity.onStop 处理生命周期计数
        AppLogBridge.logDebug("HawkHostImpl", "onActivityStop");
        HawkContext currentContext = getHawkInstance().getHawkContext();
        // A configuration change lowers resumedCount instead, so it never drives startedCount
        // toward zero.
        if (activity.isChangingConfigurations()) {
            currentContext.resumedCount--;
        } else if (--currentContext.startedCount <= 0) {
            // 所有 Activity 均已停止时置位
            currentContext.foreground = true;
        }

        if (currentContext.foreground) {
            LifecycleState lifecycleState = LifecycleState.BEFORE_CREATE;
        }
    }

    @Override
    @Nullable
    public final HawkBundleModel getBundleModel() {
        HawkInstance hawkInstance = this.instance.get();
        if (hawkInstance == null) {
            return null;
        }
        return hawkInstance.getRuntime().getHawkBundleModel();
    }

    @Override
    public final void onActivityResume(@NotNull Activity activity) {
        // 恢复时重新激活前台状态并分发 onResume 事件
        AppLogBridge.logDebug("HawkHostImpl", "onActivityResume");
        HawkContext currentContext = getHawkInstance().getHawkContext();
        // Called on every resume, unlike onActivityStart, which calls bringActivityToFront only
        // while foreground is false.
        currentContext.bringActivityToFront(activity);

        if (currentContext.foreground) {
            currentContext.foreground = false;
        }
        LifecycleState lifecycleState = LifecycleState.BEFORE_CREATE;
        for (LifecycleListener lifecycle : currentContext.lifecycleListeners) {
            lifecycle.onHostResume();
        }
    }

    @Override
    public final void onActivityDestroy(@NotNull Activity activity) {
        // onDestroy 时通知监听器并移除该 activity
        AppLogBridge.logDebug("HawkHostImpl", "onActivityDestroy");
        HawkInstance hawkInstance = this.instance.get();
        // With no instance there is nothing to notify, and no instance is created only to be torn
        // down.
        if (hawkInstance == null) {
            return;
        }
        HawkContext currentContext = hawkInstance.getHawkContext();
        for (LifecycleListener lifecycle : currentContext.lifecycleListeners) {
            lifecycle.onHostDestroy();
        }
        // The activity is removed only after every listener has received onHostDestroy.
        currentContext.activities.remove(activity);
    }

    @Override
    public final void onActivityPause() {
        // 暂停时通知所有监听器
        AppLogBridge.logDebug("HawkHostImpl", "onActivityPause");
        HawkContext currentContext = getHawkInstance().getHawkContext();
        for (LifecycleListener lifecycle : currentContext.lifecycleListeners) {
            lifecycle.onHostPause();
        }
    }

    /**
     * 释放宿主引用并在无引用时销毁实例
     */
    public final void releaseReference() {
        // Release runs only when this decrement lands exactly on 0; starting from 0 it yields -1,
        // which skips the release.
        this.refCount.decrementAndGet();
        AppLogBridge.logInfo("HawkHost", "引用计数-1 当前引用数：" + this.refCount.get());

        if (this.refCount.get() == 0) {
            AppLogBridge.logInfo("HawkHost", "已无引用，开始释放host");
            // getAndSet clears the slot and returns the old value in one step, so only a caller
            // that gets a non-null value calls release().
            HawkInstance instance = this.instance.getAndSet(null);
            if (instance != null) {
                instance.release();
            }
            this.hawkContext.set(null);
        }
    }

    /**
     * 懒加载并返回当前宿主对应的 HawkInstance
     */
    public final HawkInstance getHawkInstance() {
        HawkInstance hawkInstance = this.instance.get();
        if (hawkInstance == null) {
            hawkInstance = new HawkInstance(this.context, this.appId);
            this.instance.set(hawkInstance);
        }
        return hawkInstance;
    }

    /**
     * 从宿主移除指定的 HawkSurface 并通知实例
     */
    public final void detachSurface2(@NotNull HawkSurface surface) {
        AppLogBridge.logInfo("f", "detachSurface(surfaceId = " + surface.getSurfaceID() + ")");
        // The surface leaves the set even when there is no instance.
        synchronized (this.surfaces) {
            this.surfaces.remove(surface);
        }

        HawkInstance hawkInstance = this.instance.get();
        if (hawkInstance == null) {
            // Without an instance the surface is neither detached nor stopped, and refCount is
            // left unchanged.
            return;
        }
        surface.detach();
        hawkInstance.stopSurface(surface);
        // releaseReference runs last because it may release the very instance stopSurface was just
        // called on.
        releaseReference();
    }

    @Override
    public final void onActivityCreate(@NotNull Activity activity) {
        // Activity.onCreate 时将 activity 带到前台
        AppLogBridge.logDebug("HawkHostImpl", "onActivityCreate");
        HawkContext currentContext = getHawkInstance().getHawkContext();
        // Counts are left to onActivityStart; only bringActivityToFront runs here.
        currentContext.bringActivityToFront(activity);
    }
}
