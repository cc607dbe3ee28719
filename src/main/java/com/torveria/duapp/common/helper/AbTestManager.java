/*
 * Serves experiment values and schedules background refreshes. getStringValue is the single read
 * path, and getIntValue and getIntValueWithCombo parse on top of it. refreshConfig and
 * fetchConfigAsync share AbTestConfig's executor and interval. Each compares its own last-run
 * stamp, in seconds, with that interval before submitting a task. Neither does anything until
 * enabled and localMode are both true.
 */
package com.torveria.duapp.common.helper;

import android.text.TextUtils;

import com.l1l.PrivacyApiAsm;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import app.abtest.AbTestCache;
import app.abtest.AbTestConfig;
import app.abtest2.AbTestFetchTask;
import app.abtest2.AbTestUpgradeTask;
import app.debug.EnvFlags;
import app.thread.ClassUtils;

/**
 * Static entry point for A/B test values. Once AbTestTask has set the SDK up (localMode) it reads
 * from AbTestCache, before that from MMKV, and it schedules refetches once the interval has passed.
 */
public final class AbTestManager {

    /** Set once the SDK setup of AbTestTask has run in this process: values then come from the SDK's cache and fetches run. */
    public static boolean localMode;
    /**
     * Cached android_id, looked up by refreshConfig only while empty.
     */
    public static String deviceId;
    /**
     * Master switch: when false, refreshConfig and fetchConfigAsync return at once.
     */
    public static boolean enabled = true;
    /** True unless the local switch "__local__debug" holds a value other than "0". */
    public static boolean localDebugDisabled = true;
    /**
     * Keys read before localMode, each mapped to the default it was asked with.
     */
    public static final ConcurrentHashMap<String, String> fetchedValues;
    /**
     * Seeded with defaults for seven keys in the static block below.
     */
    public static final ConcurrentHashMap<String, String> defaultValues;
    /**
     * Per-key toast switches, filled only in debug environments. True makes getStringValue toast
     * the value it returns.
     */
    public static final ConcurrentHashMap<String, Boolean> toastFlags;

    static {
        fetchedValues = new ConcurrentHashMap<>();
        defaultValues = new ConcurrentHashMap<>();
        toastFlags = new ConcurrentHashMap<>();
        defaultValues.put("V511_collection_icon", "1");
        defaultValues.put("brand_subscription", "1");
        defaultValues.put("new_creation_center_like", "0");
        defaultValues.put("new_creation_center_lamp", "1");
        defaultValues.put("abtest_user_think_certified_product", "0");
        defaultValues.put("push_permission_v514", "0");
        defaultValues.put("push_permission_v513_button", "1");
        if (EnvFlags.enabled) {
            // Toast switches persist in a multi-process MMKV store, so every key saved there is
            // restored with its boolean when the class loads.
            MMKV kv = MMKV.mmkvWithID("duapp-abtest-toast", MMKV.MULTI_PROCESS_MODE);
            String[] strings = kv.allKeys();
            if (strings != null) {
                for (String key : strings) {
                    boolean value = kv.getBoolean(key, false);
                    if (EnvFlags.enabled) {
                        toastFlags.put(key, value);
                    }
                }
            }
        }

    }

    /**
     * Publishes the user id to waiting fetch tasks and submits a fetch when the last one is older
     * than the interval.
     */
    public static void refreshConfig(String userId) {
        if (!enabled || !localMode) {
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            // 获取Android_Id
            deviceId = PrivacyApiAsm.getSecureString(DeviceInfoHelper.getInstance(WidgetGlobal.application).appContext.getContentResolver(), "android_id");
        }
        if (!TextUtils.isEmpty(userId)) {
            AbTestFetchTask.volatileUserId = userId;
            // 唤醒所有等待用户 id 的任务
            int size = AbTestFetchTask.INSTANCES.size();
            // Loops over the size taken before the loop and always removes the head, so waiters
            // added meanwhile stay for a later call. notify must run while holding the waiter's
            // monitor, or Java throws IllegalMonitorStateException.
            for (int i = 0; i < size; i++) {
                AbTestFetchTask waiter = AbTestFetchTask.INSTANCES.remove(0);
                if (waiter != null) {
                    synchronized (waiter) {
                        waiter.notify();
                    }
                }
            }
        }
        AbTestConfig config = AbTestConfig.getInstance();
        if (config.initialized) {
            // Times are in seconds: with lastFetchTime 1000 and now 1400, elapsed is 400, which is
            // above the 300 fallback interval, so a fetch is submitted.
            long elapsed = System.currentTimeMillis() / 1000L - config.lastFetchTime;
            // A zero or negative interval is replaced by 300 seconds and stored, so later calls
            // see it too.
            if (config.interval <= 0L) {
                config.interval = 300L;
            }
            if (elapsed > config.interval) {
                // Created lazily on first need and shared with fetchConfigAsync.
                if (config.executor == null) {
                    config.executor = ClassUtils.newExecutor("\u200bcom.torveria.duapp.libs.abtest.ABTestConfigV2");
                }
                config.executor.submit(new AbTestFetchTask());
            }
        }
    }

    public static void fetchConfigAsync(String deviceId) { // 超过拉取间隔时异步拉取配置
        if (!enabled || !localMode) {
            return;
        }
        // Runs only while AbTestConfig.debugEnabled is set, and times against lastUpgradeCheckTime
        // rather than lastFetchTime. The task gets the device id passed in, not the cached field.
        if (AbTestConfig.debugEnabled) {
            AbTestConfig config = AbTestConfig.getInstance();
            if (config.initialized) {
                long elapsed = System.currentTimeMillis() / 1000L - config.lastUpgradeCheckTime;
                if (config.interval <= 0L) {
                    config.interval = 300L;
                }
                if (elapsed > config.interval) {
                    if (config.executor == null) {
                        config.executor = ClassUtils.newExecutor("\u200bcom.torveria.duapp.libs.abtest.ABTestConfigV2");
                    }
                    ExecutorService executor = config.executor;
                    AbTestUpgradeTask task = new AbTestUpgradeTask();
                    task.deviceId = deviceId;
                    executor.submit(task);
                }
            }
        }
    }

    /**
     * Uses i both as the default passed down and as the result when parsing fails; a stored value
     * "abc" returns i.
     */
    public static int getIntValue(int i, String key) {
        try {
            return Integer.parseInt(getStringValue(key, i + ""));
        } catch (Exception e) {
            e.printStackTrace();
            return i;
        }
    }

    public static String getValue(String key, String defaultValue) {
        return getStringValue(key, defaultValue);
    }

    public static String getStringValue(String key, String defaultValue) {
        String value;
        // Before localMode, the value comes from the MMKV store named by AbTestConfig, and the key
        // is noted in fetchedValues with its default.
        if (!localMode) {
            if (EnvFlags.enabled && !TextUtils.equals("__local__debug", key)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("String1", key);
                // Each early read is tracked with a fresh Throwable carrying the caller's stack.
                // The local debug switch key is exempt.
                BM.app().trackEvent("app_abtest_pre_fetch", new Throwable(), map, false);
            }
            fetchedValues.put(key, defaultValue);
            value = MMKV.mmkvWithID(AbTestConfig.getInstance().getStoreId(), MMKV.MULTI_PROCESS_MODE).getString(key, defaultValue);
        } else {
            value = AbTestCache.getValue(key, defaultValue, false);
        }
        // Boolean.TRUE.equals treats a missing flag as false.
        if (EnvFlags.enabled && Boolean.TRUE.equals(toastFlags.get(key))) {
            DuDCGlobal.getContext();
            ToastUtils.showToast(key + "实验已分流:" + value);
        }
        return value;
    }

    /**
     * Prefers the key's own value, then the key with "_combo" appended. With default 0, values 0
     * and 3 give 3, and values 2 and 3 give 2. A real value equal to the default cannot be told
     * from a missing one, so it falls through to the combo key.
     */
    public static int getIntValueWithCombo(int i, String key) {
        int iValue = getIntValue(i, key);
        int iValue2 = getIntValue(i, key.concat("_combo"));
        if (iValue != i) {
            return iValue;
        }
        if (iValue2 != i) {
            return iValue2;
        }
        return i;
    }

}
