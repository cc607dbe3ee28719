/*
 * Startup task that installs the v2 native crypto hook on API 30 when remote config allows it. It
 * lazily creates the shared NativeCryptoHookManager. Then, under the manager's lock, it checks the
 * device with isDeviceBlocked, samples against rate_v2_1 with a whitelist fallback, and calls
 * initHookSafelyEx. A zero result registers the manager's config listener and, if configured, arms
 * the FailRateInterceptor watchdog. Each decision is reported through reportHook, and any
 * Throwable under the lock is reported as "tryInit_error".
 */
package com.torveria.duapp.common.base.delegate.tasks.net;

import android.app.Application;
import android.os.Build;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.NativeCryptoHookManager;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.nativecryptohook.NativeCryptoHook;
import app.config2.ConfigCenter;
import app.log2.AppLogger;
import app.task2.TaskBootstrap;

public final class NativeCryptoHookTask extends TaskBootstrap {

    public NativeCryptoHookTask(Application application, String processName, boolean isMainProcess) {
        super(application, processName, isMainProcess);
    }

    @Override
    public final void onTaskRun(@NonNull String mainProcessName) {
        AppLogger.tag("NativeCryptoHook").error("nch onTaskRun v2");
        // The default is true, so the hook path is attempted unless v2_hook is set to false.
        if (RemoteConfigHelper.getBoolean("NativeCryptoHook", "v2_hook", true)) {
            Application application = this.instance;
            // 双重检查创建单例
            if (NativeCryptoHookManager.instance == null) {
                synchronized (NativeCryptoHookManager.class) {
                    if (NativeCryptoHookManager.instance == null) {
                        NativeCryptoHookManager.instance = new NativeCryptoHookManager(application);
                    }
                }
            }
            NativeCryptoHookManager manager = NativeCryptoHookManager.instance;
            if (Build.VERSION.SDK_INT == 30) {
                manager.hookListener.i("tryInit: true");
                // Bit value 2 of the native flags is tested before and again after taking the
                // lock, and while it is set the whole init is skipped. The second test catches a
                // change made while this task waited for the lock.
                if ((NativeCryptoHook.getFlags() & 2) == 0) {
                    manager.lock.lock();
                    try {
                        if ((NativeCryptoHook.getFlags() & 2) == 0) {
                            // Only a true result continues to sampling; false reports Long1 "2".
                            boolean enabled = manager.isDeviceBlocked(true);
                            manager.hookListener.i("task run enabled: " + enabled);
                            if (enabled) {
                                double rate = RemoteConfigHelper.getDouble(1.0, "NativeCryptoHook", "rate_v2_1");
                                boolean inWhiteList;
                                // A device is not sampled when random > rate, for example random
                                // 0.6 at rate 0.5, and such a device proceeds only if whitelisted.
                                if (!(ConfigCenter.getConfig().getRandom() <= rate)) {
                                    // 未命中采样时，白名单设备仍然 hook
                                    inWhiteList = manager.isDeviceWhitelisted();
                                    if (!inWhiteList) {
                                        manager.hookListener.i("enabled: true, random > rate not hook v2: true");
                                        NativeCryptoHookManager.reportHook("prepare_hook", Pair.create("Long1", "0"),
                                                Pair.create("String5", "v2"));
                                        // Returning here still runs the finally block, so the lock
                                        // is released.
                                        return;
                                    }
                                } else {
                                    // Sampled-in devices skip the whitelist lookup, so "whiteList"
                                    // is reported false for them even if they are listed.
                                    inWhiteList = false;
                                }
                                manager.hookListener.i("enabled: true, random <= rate or match whiteList, start hook v2: true");
                                NativeCryptoHookManager.reportHook("prepare_hook", Pair.create("Long1", "1"),
                                        Pair.create("String2", String.valueOf(rate)),
                                        Pair.create("whiteList", String.valueOf(inWhiteList)), Pair.create("String5", "v2"));
                                // Only a zero result from initHookSafelyEx registers the listener;
                                // any other result leaves the hook without config updates or a
                                // watchdog.
                                if (manager.initHookSafelyEx() == 0) {
                                    ConfigCenter.registerModule(manager.configListener);
                                    if (RemoteConfigHelper.getBoolean("NativeCryptoHook", "watch_dog_enabled", false)) {
                                        // The error listener and callback are set before enabled
                                        // becomes true.
                                        NativeCryptoHookManager.FailRateInterceptor watchDog = NativeCryptoHookManager.FailRateInterceptor.INSTANCE;
                                        watchDog.refreshConfig();
                                        watchDog.errorListener = manager.hookListener;
                                        watchDog.callback = manager.reporter;
                                        watchDog.enabled = true;
                                    }
                                }
                            } else {
                                manager.hookListener.i("enabled: false, not hook v2: true");
                                NativeCryptoHookManager.reportHook("prepare_hook", Pair.create("Long1", "2"), Pair.create("String5", "v2"));
                            }
                        }
                    } catch (Throwable e) {
                        NativeCryptoHookManager.reportHookError("tryInit_error",
                                Pair.create("String2", NativeCryptoHookManager.stackTraceOf(e)), Pair.create("String5", "v2"));
                    } finally {
                        manager.lock.unlock();
                    }
                }
            }
        }
    }
}
