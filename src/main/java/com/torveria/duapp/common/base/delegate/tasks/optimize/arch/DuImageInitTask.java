/*
 * Start-up task that configures and initialises the DuImage loader from the config-center module
 * "oom", and applies that module again each time it is updated. onTaskRun parses the module text
 * into JSON, falling back to an empty object, and passes it through applyConfig. It then builds
 * the loader with disk-cache sizes, the image HTTP client, a logger and listeners, and initialises
 * it. After that it registers a ConfigModule whose applyValue parses new text the same way and
 * calls applyConfig again. applyConfig sets the bitmap-degrade switch unless it is rolled back,
 * forwards the JSON with device and user ids to DuImageGlobalConfig, and stores the blink-log
 * settings in the task's two public fields.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;

import api.model.RestClient;
import com.alibaba.android.arouter.utils.TextUtils;
import com.torveria.duapp.common.converter.ImageDomainSelectUtil;
import com.torveria.duapp.common.helper.DeviceInfoHelper;
import com.torveria.duapp.common.utils.imagelog.ImageLogCenter;
import com.torveria.duapp.libs.duimageloaderview.apm.ApmEventListener;
import com.torveria.duapp.libs.duimageloaderview.apm.SlideshowBlink;
import com.torveria.duapp.libs.duimageloaderview.initialization.DuImageInitializer;
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig;
import com.torveria.duapp.libs.duimageloaderview.util.Logger2;
import com.torveria.duapp.libs.rollbackSdk.Rollback;

import app.config2.ConfigCenter;
import app.config2.ConfigModule;

import app.debug.EnvFlags;

import app.log2.AppLogger;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.router.ServiceLocator;

import app.task2.TaskBootstrap;


public final class DuImageInitTask extends TaskBootstrap {

    public DuImageInitTask(Application application, String process, boolean isMainProcess) {
        super(application, process, isMainProcess);
    }

    @Override
    public final void onTaskRun(@NotNull String process) {
        ImageDomainSelectUtil.loadConfig();

        Rollback.shouldRollback("TASK_DU_IMAGE");
        boolean enabled = DuImageGlobalConfig.enabled;
        String strConfig = ConfigCenter.getModuleConfig("oom");
        JSONObject config;
        try {
            // Null or empty text and unparsable JSON all yield an empty object, so every optX
            // lookup below falls back to its default.
            config = !TextUtils.isEmpty(strConfig) ? new JSONObject(strConfig) : new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
            config = new JSONObject();
        }

        applyConfig(config);
        int maxDiskCacheSize = config.optInt("maxDiskCacheSize", 200);//默认200MB
        int maxSmallDiskCacheSize = config.optInt("maxSmallDiskCacheSize", 100);//默认100MB
        double maxDiskAvailableProp = config.optDouble("maxDiskAvailableProp", 1.0);//默认1.0
        DuImageInitializer.Builder builder = new DuImageInitializer.Builder(instance);
        builder.setOkHttpClient(RestClient.getInstance().getImageClient());
        builder.setLogger(new DuImageLogger());
        builder.setBpmListener(new BlinkDialogCallback());
        builder.setEnableDebug(EnvFlags.isDebug);
        builder.setArraySetProvider(new ImageConverterSetProvider());
        // Sizes are in megabytes and are applied only when positive; otherwise the builder keeps
        // its own value. For example 200 becomes 200 * 1048576 = 209,715,200 bytes, and the long
        // literal keeps that product out of int arithmetic.
        if (maxDiskCacheSize > 0) {
            builder.setMainDiskCacheSize(maxDiskCacheSize * 1048576L);
        }
        if (maxSmallDiskCacheSize > 0) {
            builder.setSmallDiskCacheSize(maxSmallDiskCacheSize * 1048576L);
        }
        // A ratio of 0 or less is ignored; the default of 1.0 is passed through.
        if (maxDiskAvailableProp > 0) {
            builder.setDiskSpaceRatio(maxDiskAvailableProp);
        }
        // Network parallelism comes from ImageLogCenter, not from the oom JSON, and is applied
        // only when positive.
        int parallelism = ImageLogCenter.parallelism;
        if (parallelism > 0) {
            builder.setNetworkParallelism(parallelism);
        }
        // The first applyConfig call runs before initialisation. Updates delivered through the
        // module registered below arrive after it.
        builder.build().initialize(instance);

        // 配置中心下发 oom 配置更新时重新解析并应用
        ConfigCenter.registerModule(new ConfigModule() {

            @Override
            public String getName() {
                // Same key as the getModuleConfig("oom") call above, so the first read and later
                // updates concern the same module.
                return "oom";
            }

            @Override
            public void applyValue(String config) {
                JSONObject jsonConf;
                try {
                    jsonConf = !TextUtils.isEmpty(config) ? new JSONObject(config) : new JSONObject();
                } catch (Exception e) {
                    e.printStackTrace();
                    jsonConf = new JSONObject();
                }
                applyConfig(jsonConf);
            }
        });

        ImageBlinkReporter imageBlinkReporter = new ImageBlinkReporter(this);
        ApmEventListener apmListener = DuImageGlobalConfig.apmListener;
        // Only a SlideshowBlink listener has a list to join; any other listener type, or null,
        // leaves the reporter unregistered.
        if (apmListener instanceof SlideshowBlink) {
            ((SlideshowBlink) apmListener).listeners.add(imageBlinkReporter);
        }
    }

    /**
     * Called once from onTaskRun and again on every oom update. It always overwrites the two blink
     * fields, so an update that lacks those keys resets them to false and 24.
     */
    public final void applyConfig(JSONObject config) {
        // Resolution grading needs no global level: the url converters ask
        // ResolutionGrade.getLevelForSize for each image.

        if (!Rollback.shouldRollback("enableDegradeBitmapConfigOnLowLevelDevice")) {
            // When not rolled back, degrading is always switched on, and the low-level check is
            // left to DelegateUtilsSupplier, which asks DeviceLevelHelper on each invoke.
            DuImageGlobalConfig.INSTANCE.setEnableDegradeBitmapConfigOnLowLevelDevice(() -> true);
            DuImageGlobalConfig.INSTANCE.setLowLevelDevice(new DelegateUtilsSupplier());
        } else {
            // When rolled back, the flag is written to the Rollback store and reported only if
            // Rollback has an instance; the AppLogger line is written either way.
            if (Rollback.instance != null) {
                Rollback.Companion.store().putBoolean("enableDegradeBitmapConfigOnLowLevelDevice", true);
                Rollback.logger.onEvent(3, "setRollback", "setRollback enableDegradeBitmapConfigOnLowLevelDevice  by  user ");
            }
            AppLogger.log("enableDegradeBitmapConfigOnLowLevelDevice rollback");
        }

        String androidId = DeviceInfoHelper.getInstance(instance).getAndroidId();
        String userId = ServiceLocator.getAccountService().getUserId();
        // Missing ids are passed on as empty strings, never null.
        if (TextUtils.isEmpty(androidId)) {
            androidId = "";
        }
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }

        // The whole JSON goes to the global config together with the config center's random value
        // and both ids.
        DuImageGlobalConfig.oomConfigCenterChangeV2(
                config,
                ConfigCenter.getConfig().getRandom(),
                androidId,
                userId
        );

        blinkLogEnabled = config.optBoolean("enableBlinkLog", false);
        blinkLogIntervalTime = config.optInt("blinkLogIntervalTime2", 24);
    }

    /**
     * Maps DuImage log levels onto app loggers. Debug is dropped. Info is written at warn level
     * under the fixed tag "DuImage-", ignoring the tag it is given. Warning goes to the "DuImage"
     * logger with tag and throwable. Error goes to a logger named by the tag.
     */
    public static final class DuImageLogger implements Logger2 {

        @Override
        public final void debug(@NotNull String tag, @NotNull String message) {
        }

        @Override
        public final void info(@NotNull String tag, @NotNull String message) {
            AppLogger.tag("DuImage-").warn(message);
        }

        @Override
        public final void warning(
                @NotNull String tag,
                @NotNull String message,
                @Nullable Throwable t
        ) {
            logging.Logger2.getLogger("DuImage").warn(tag, message, t);
        }

        @Override
        public final void error(
                @NotNull String tag,
                @NotNull String message,
                @Nullable Throwable t
        ) {
            AppLogger.tag(tag).error(message, t);
        }
    }

    /**
     * Written only by applyConfig, on the first run and on each oom update.
     */
    public boolean blinkLogEnabled;
    public int blinkLogIntervalTime;
}
