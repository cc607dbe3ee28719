/*
 * Process-wide logging hub holding the swappable error reporter, device id provider and sink, one
 * TraceLogger per name, and the remotely loaded settings. submitLog receives every built entry and
 * either queues it on a background executor, when async logging is on and the caller is the main
 * thread, or dispatches it at once; dispatch hands it to the sink. updateConfig applies a new SDK
 * config only when its version differs from the last one applied. The static block installs no-op
 * defaults so logging runs, silently, before setup.
 */
package logger;

import android.os.Looper;

import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.torveria.duapp.libs.xlogger.DefaultLogInfo;
import com.torveria.duapp.libs.xlogger.GsonUtil;
import com.torveria.duapp.libs.xlogger.LogLevel;
import com.torveria.duapp.libs.xlogger.config.LoggerConfig;
import com.torveria.duapp.libs.xlogger.config.XLoggerSdkConfig;

import app.thread.ClassUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.random.Random;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class XLogger {
    @NotNull
    public static final XLogger INSTANCE = new XLogger();
    /**
     * Starts as NO_OP, so reports are dropped until another reporter is assigned.
     */
    public static ErrorReporter errorReporter;
    @NotNull
    public static DeviceIdProvider deviceIdProvider;
    public static LogSink sink;
    /**
     * Only read here; when false, submitLog reports a "logTooEarly" error but still logs the
     * entry.
     */
    public static volatile boolean initialized;
    /**
     * Captured once, in the static block, from the main Looper's thread.
     */
    public static final long mainThreadId;
    public static final java.util.concurrent.ExecutorService asyncExecutor;
    public static final LinkedHashMap loggers;
    /**
     * Starts at -1, so the first parsed config is applied unless it also carries version -1.
     */
    public static int configVersion;
    public static boolean inWhiteList;
    /**
     * Starts true and is resampled by each new config version.
     */
    public static boolean asyncLogEnabled;
    @Nullable
    public static LogInfoConsumer apmConsumer;


    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void submitLog(@NotNull DefaultLogInfo info, boolean localFlag, boolean remoteFlag) {
        try {
            if (!initialized) {
                errorReporter.report("logTooEarly", "过早进行xLogger调用，sdk未初始化", new Throwable());
            }

            // Calls from the main thread are handed to the async executor
            if (asyncLogEnabled && Thread.currentThread().getId() == mainThreadId) {
                // The flags are fixed now, but inWhiteList is read later, when the task runs
                // dispatch.
                asyncExecutor.submit(new AsyncLogTask(info, localFlag, remoteFlag));

            } else {

                dispatch(info, localFlag, remoteFlag);
            }
        } catch (Throwable error) {
            // Errors are reported and swallowed. The exception is a BUG-level entry whose error
            // class name contains "Bugly", which is rethrown.
            if (info.getLogLevel() != LogLevel.BUG || !error.getClass().getName().contains("Bugly")) {

                errorReporter.report("logError", "日志记录过程异常", error);
                return;
            }

            // Rethrown only for BUG entries with a "Bugly" error class; every other error has
            // already returned above.
            throw error;
        }
    }

    public static void dispatch(DefaultLogInfo info, boolean localFlag, boolean remoteFlag) {
        try {
            // Devices on the white list always report remotely
            sink.log(info, localFlag, remoteFlag || inWhiteList);
        } catch (Throwable error) {
            // The same rule as submitLog, so errors on the async path are handled here; a rethrow
            // there ends in the Future that submit returns, which is not kept.
            if (info.getLogLevel() != LogLevel.BUG || !error.getClass().getName().contains("Bugly")) {

                errorReporter.report("logError", "日志记录过程异常", error);
            } else {
                throw error;
            }
        }

    }

    @NotNull
    public final TraceLogger getLogger(@NotNull String name) {
        // Read first, then a re-check under the lock, so two threads never create two loggers for
        // one name. Both reads hold the lock, so no read overlaps an insert.
        LinkedHashMap loggers = XLogger.loggers;
        TraceLogger logger;
        synchronized (this) {
            logger = (TraceLogger) loggers.get(name);
        }
        if (logger == null) {
            synchronized (this) {
                logger = (TraceLogger) loggers.get(name);
                if (logger == null) {
                    // Loggers are never removed, so each name seen stays in the map for the life
                    // of the process.
                    logger = new XLoggerImpl(name);
                    loggers.put(name, logger);
                }
            }
        }

        return logger;
    }

    @WorkerThread
    public final synchronized void updateConfig(@NotNull JSONObject config) {
        try {
            String json = config.toString();
            XLoggerSdkConfig sdkConfig = GsonUtil.gson.fromJson(json, XLoggerSdkConfig.class);
            // A null parse result leaves every setting unchanged.
            if (sdkConfig == null) {

                return;
            }

            // An identical version is skipped, so pushing the same config twice does nothing.
            if (configVersion == sdkConfig.getSdkConfigVersion()) {

                return;
            }

            // nextFloat lies in [0, 1), so asyncLog 0.3 turns async logging on about 30% of the
            // time, 1.0 always and 0 never.
            asyncLogEnabled = sdkConfig.getAsyncLog() > Random.Default.nextFloat();
            // The provider is consulted only here, so a provider installed later takes effect only
            // with the next new config version.
            inWhiteList = sdkConfig.getWhiteDeviceIds().contains(deviceIdProvider.get());

            for (Map.Entry<String, LoggerConfig> entry : sdkConfig.getModuleConfigs().entrySet()) {
                // getLogger creates any missing logger, so configs can arrive before a module
                // first logs.
                getLogger(entry.getKey()).applyConfig(entry.getValue());
            }

            // Recorded only after all modules are applied; if one throws, the version stays old
            // and the same config is applied again next time, though the flags above have already
            // changed.
            configVersion = sdkConfig.getSdkConfigVersion();
        } catch (Throwable error) {

            errorReporter.report("DuLogTraceSdk", "updateModuleConfigs failed", error);
        }

    }

    static {
        errorReporter = ErrorReporter.ErrorReporterDefaults.NO_OP;
        deviceIdProvider = DeviceIdProvider.Defaults.EMPTY;
        sink = LogSink.NO_OP;
        // Threads for the async path come from AsyncThreadFactory.
        asyncExecutor = ClassUtils.newExecutor(AsyncThreadFactory.INSTANCE, "\u200bcom.torveria.duapp.libs.xlogger.XLoggerSdk");
        loggers = new LinkedHashMap();
        configVersion = -1;
        asyncLogEnabled = true;
        mainThreadId = Looper.getMainLooper().getThread().getId();
    }
}
