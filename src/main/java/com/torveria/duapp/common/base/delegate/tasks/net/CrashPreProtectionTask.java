/*
 * Startup task that applies two crash guards, each chosen by remote config and a sampled random
 * value, in two independent try blocks. The first runs only on API 28: it checks brand and model
 * blacklists through isDeviceAllowed, samples against a rate and calls CrashPreProtection.hook,
 * reporting each outcome through reportEvent. The second runs on API 28 or 29, or in debug builds:
 * it configures the shared BundleClassLoaderFixer once and registers CrashPreConfigModule, so a
 * later negative rate can switch the fix off. A Throwable in one block is logged and does not stop
 * the other.
 */
package com.torveria.duapp.common.base.delegate.tasks.net;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.utils.BundleClassLoaderFixer;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.duhook.CrashPreProtection;
import app.config2.ConfigCenter;
import app.debug.EnvFlags;
import app.log2.AppLogger;
import app.task2.TaskBootstrap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class CrashPreProtectionTask extends TaskBootstrap {

    /**
     * Shared with CrashPreConfigModule, which logs through this instance when it disables the
     * fixer.
     */
    public final CrashPreLoggerImpl logger = new CrashPreLoggerImpl();

    public CrashPreProtectionTask(@NonNull Application application) {
        super(application, "TASK_CrashPreProtection", true);
    }

    /**
     * Builds a flat map from the given pairs in order, so a later pair with the same first value
     * overwrites an earlier one.
     */
    public static void reportEvent(String key, Pair<String, String>... tags) {
        HashMap<String, String> map = new HashMap<>();
        for (Pair<String, String> tag : tags) {
            map.put(tag.first, tag.second);
        }
        // Written after the tags, so "String1" always holds the event key even if a tag used that
        // name.
        map.put("String1", key);
        BM.app().report("CrashPreProtection", map);
    }

    // 判断是否需要停止hook
    // 返回值为false, 表示需要停止hook
    public final boolean isDeviceAllowed() {
        // Any API level other than 28 returns false before config is read.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            return false;
        }

        // 判断品牌是否满足条件
        String brandBlackList = RemoteConfigHelper.getString("CrashPreProtection", "dns_device_brand_black_list", "");
        // An empty config splits into a single "" entry, which never matches: a blank brand
        // becomes "unknown", and any other brand is non-empty after trimming. Entries are neither
        // trimmed nor lowercased, so "abc, def" blocks "abc" but not "def".
        List<String> brandList = Arrays.asList(brandBlackList.split(","));
        String brand = StringUtils.isSpace(Build.BRAND) ? "unknown" : Build.BRAND.trim().toLowerCase();
        if (brandList.contains(brand)) {
            logger.info("match brand blacklist brand: " + brand + ", brandBlackList: " + brandBlackList);
            return false;
        }

        // 判断设备型号是否满足条件
        String modelBlackList = RemoteConfigHelper.getString("CrashPreProtection", "dns_device_model_black_list", "");
        List<String> modelList = Arrays.asList(modelBlackList.split(","));
        // Models follow the same matching rules as brands, so a model " Abc-1 " is looked up as
        // "abc-1".
        String model = StringUtils.isSpace(Build.MODEL) ? "unknown" : Build.MODEL.trim().toLowerCase();
        if (modelList.contains(model)) {
            logger.info("match model blacklist model: " + model + ", modelBlackList: " + modelBlackList);
            return false;
        }

        return true;
    }

    @Override
    public final void onTaskRun(@NonNull String processName) {
        try {
            // 限制版本
            if (Build.VERSION.SDK_INT == 28) {
                boolean enabled = isDeviceAllowed();
                logger.info("fixAndroid9DNS task run enabled: " + enabled);
                // 设备是否允许hook
                if (enabled) {
                    // The default 1 applies when the key is missing. Sampling passes when random
                    // <= rate: random 0.4 hooks at rate 0.5 but not at rate 0.3.
                    double rate = RemoteConfigHelper.getDouble(1, "CrashPreProtection", "android_getaddrinfofornet_rate_0");
                    // 调用ConfigCenter的随机数
                    double random = ConfigCenter.getConfig().getRandom();
                    if (random <= rate) {
                        logger.info("fixAndroid9DNS enabled: true, random <= rate, start hook");
                        reportEvent("android_getaddrinfofornet", Pair.create("String3", "prepare_hook"), Pair.create("Long1", "1"), Pair.create("String4", String.valueOf(rate)));
                        // status is only logged and reported as Long1; nothing here branches on
                        // it.
                        int status = CrashPreProtection.hook(EnvFlags.debug, logger);
                        logger.info(String.format("android_getaddrinfofornet hook finish status: %d, debug: %s", status, EnvFlags.debug));
                        reportEvent("android_getaddrinfofornet", Pair.create("String3", "hook"), Pair.create("Long1", String.valueOf(status)), Pair.create("Long2", EnvFlags.debug ? "1" : "0"));
                    } else {
                        logger.info("fixAndroid9DNS enabled: true, random > rate not hook");
                        reportEvent("android_getaddrinfofornet", Pair.create("String2", "prepare_hook"), Pair.create("Long1", "0"));
                    }
                } else {
                    logger.info("fixAndroid9DNS enabled: false, not hook");
                    reportEvent("android_getaddrinfofornet", Pair.create("String2", "prepare_hook"));
                }
            }
        } catch (Throwable e) {
            if (EnvFlags.debug) {
                e.printStackTrace();
            }
            AppLogger.tag("CrashPreProtection").wtfWithExtra("fixAndroid9DNS catch error", null, e);
        }
        try {
            // 仅介入 API 28/29，debug 下不限版本
            if (EnvFlags.debug || (Build.VERSION.SDK_INT == 28 || Build.VERSION.SDK_INT == 29)) {
                // Sampled with random <= rate, using a default rate of 1 when the key is missing.
                double rate = RemoteConfigHelper.getDouble(1, "CrashPreProtection", "fix_class_notfound_unmarshalling_rate_555");
                // 调用ConfigCenter的随机数
                double random = ConfigCenter.getConfig().getRandom();
                if (random <= rate) {
                    boolean enabled = true;
                    String brandBlackListStr = RemoteConfigHelper.getString("CrashPreProtection", "fix_class_notfound_unmarshalling_black_brand_list", "");
                    List<String> brandBlackList = Arrays.asList(brandBlackListStr.split(","));
                    String brand = StringUtils.isSpace(Build.BRAND) ? "unknown" : Build.BRAND.trim().toLowerCase();
                    // 启用条件：
                    //  1. 品牌不在黑名单中
                    //  2. 或者开了 EnvFlags 调试开关
                    if (brandBlackList.contains(brand) && !(EnvFlags.debug || EnvFlags.dev)) {
                        enabled = false;
                    }

                    if (enabled) {
                        logger.info("fixClassNotFoundWhenUnmarshalling enabled");
                        String activitiesBlackListStr = RemoteConfigHelper.getString("CrashPreProtection", "fix_class_notfound_unmarshalling_activities_black_list", "");
                        HashSet<String> activitiesBlackList = null;
                        // An empty activities list leaves ignoredClassNames null rather than an
                        // empty set.
                        if (!TextUtils.isEmpty(activitiesBlackListStr)) {
                            activitiesBlackList = new HashSet<>(Arrays.asList(activitiesBlackListStr.split(",")));
                        }
                        // The default loader name applies when the key is missing, while a
                        // configured empty string gives null fixClassNames.
                        String fixClassNamesStr = RemoteConfigHelper.getString("CrashPreProtection", "fix_class_notfound_unmarshalling_bad_bundle_classloader_names", "java.lang.BootClassLoader");
                        HashSet<String> fixClassNames = null;
                        if (!TextUtils.isEmpty(fixClassNamesStr)) {
                            fixClassNames = new HashSet<>(Arrays.asList(fixClassNamesStr.split(",")));
                        }
                        boolean fixRegistry = RemoteConfigHelper.getBoolean("CrashPreProtection", "fix_class_notfound_unmarshalling_registry_enabled", true);
                        BundleClassLoaderFixer fixer = BundleClassLoaderFixer.INSTANCE;
                        // 仅首次调用时写入修复配置
                        if (fixer.hasFixed.compareAndSet(false, true)) {
                            fixer.ignoredClassNames = activitiesBlackList;
                            fixer.fixClassNames = fixClassNames;
                            fixer.fixSavedState = fixRegistry;
                            fixer.enabled = true;
                        }
                        reportEvent("fixClassNotFoundWhenUnmarshalling", Pair.create("String2", "enabled"), Pair.create("String3", String.valueOf(fixRegistry)), Pair.create("String4", activitiesBlackListStr), Pair.create("String5", fixClassNamesStr));
                        // The listener is registered only on this enabled path, so the
                        // negative-rate switch-off exists only once the fix is on.
                        ConfigCenter.registerModule(new CrashPreConfigModule(this));
                    } else {
                        logger.info("fixClassNotFoundWhenUnmarshalling disabled: brand: " + brand + ", brandBlackListStr: " + brandBlackListStr);
                    }
                } else {
                    logger.info("fixClassNotFoundWhenUnmarshalling disabled: random > rate");
                }
            }
        } catch (Throwable e) {
            if (EnvFlags.debug) {
                e.printStackTrace();
            }
            AppLogger.tag("CrashPreProtection").wtfWithExtra("fixClassNotFoundWhenUnmarshalling catch error", null, e);
        }
    }
}
