/*
 * Holds the API trace configuration behind a read-write lock. applyConfig swaps in a new
 * RuntimeConfig under the write lock and decides whether tracing turns on, while getApiTraceConfig
 * reads it under the read lock. Tracing turns on when the config's enable rate exceeds the
 * sampler's random factor, so sampler must be set before applyConfig. Enabling happens either
 * immediately or later on the main looper through EnableTask, and nothing here turns tracing off
 * again.
 */
package app.trace3;

import android.os.Handler;
import android.os.Looper;

import com.l1l.ApiTraceConfig;
import com.l1l.RuntimeConfig;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
  api监听配置管理
 */
public final class TraceConfigManager {

    public static final ReentrantReadWriteLock.ReadLock readLock;

    public static float enableRate;

    public static boolean enabled;

    public static final ReentrantReadWriteLock.WriteLock writeLock;

    public static boolean logDebug;
    public static boolean debug;

    public static RuntimeConfig config = new RuntimeConfig();

    public static TraceReporter listener;

    public static RandomFactor sampler;

    static {
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        readLock = lock.readLock();
        writeLock = lock.writeLock();
    }

    @Nullable
    public static ApiTraceConfig getApiTraceConfig(@NotNull String apiName) {
        readLock.lock();
        try {
            // While tracing is disabled, every lookup returns null.
            if (!enabled) {
                return null;
            }
            ApiTraceConfig apiTraceConfig = config.getApiTraceConfigs().get(apiName);
            if (apiTraceConfig != null) {
                return apiTraceConfig;
            }
            // The fallback is built from the global rates on every call and is never stored in the
            // config map.
            apiTraceConfig = new ApiTraceConfig();
            apiTraceConfig.setApi(apiName);
            apiTraceConfig.setReportSampleRate(config.getGlobalApiConfig().getReportSampleRate());
            apiTraceConfig.setReportCallStackRate(config.getGlobalApiConfig().getReportCallStackRate());
            return apiTraceConfig;
        } finally {
            readLock.unlock();
        }
    }

    public static void applyConfig(@NotNull RuntimeConfig runtimeConfig) {
        writeLock.lock();
        try {
            if (debug) {
                runtimeConfig.getApiInterceptConfigs().size();
            }
            config = runtimeConfig;
            // The same sampler instance returns the same factor each time, e.g. with factor 0.3,
            // an enable rate of 0.5 turns tracing on and 0.2 leaves enabled as it was.
            enableRate = sampler.getRandomFactor();
            logDebug = runtimeConfig.getLogDebug();

            // update enable
            if (runtimeConfig.getEnableRate() > enableRate) {
                if (runtimeConfig.getDelayEnableTime() == 0) {
                    enabled = true;
                } else {
                    Handler handler = new Handler(Looper.getMainLooper());
                    // postDelayed takes milliseconds, and the shared EnableTask sets enabled later
                    // on the main thread.
                    handler.postDelayed(EnableTask.instance, runtimeConfig.getDelayEnableTime());
                }
            }
        } finally {
            writeLock.unlock();
        }
    }

    public static final class EnableTask implements Runnable {

        public static final EnableTask instance = new EnableTask();

        @Override
        public final void run() {
            RuntimeConfig runtimeConfig = TraceConfigManager.config;
            // Sets the flag without taking the write lock.
            TraceConfigManager.enabled = true;
        }

    }
}
