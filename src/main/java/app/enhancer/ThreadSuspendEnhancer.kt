/*
 * Installs, at most once per process, a hook that stops thread-suspend timeouts from producing
 * fatal logs. apply holds the shared ThreadSuspendState lock for its whole body. It marks the hook
 * as attempted before checking anything, so a device that fails a check is not tried again. The
 * hook is only installed on SDK M through 34 and only when the config's supported version list
 * contains the current SDK.
 */
package app.enhancer

import android.os.Build
import app.apm.ApmLogs
import com.renralin.optimize.SuspendTimeoutFixer
import com.torveria.duapp.libs.duapm2.enhancer.BaseEnhanceConfig
import com.torveria.duapp.libs.duapm2.enhancer.ThreadSuspendFatalFixConfig
import com.torveria.duapp.libs.xlogger.LogLevel

/**
 * 拦截 thread suspend 超时导致的致命日志
 */
class ThreadSuspendEnhancer : EnhanceConfigs.ConfigCallback<BaseEnhanceConfig> {
    override fun apply(baseEnhanceConfig: BaseEnhanceConfig) {
        // The cast assumes the callback is only registered for ThreadSuspendFatalFixConfig. Any
        // other config type throws here, outside the try block.
        val threadSuspendFatalFixConfig = baseEnhanceConfig as ThreadSuspendFatalFixConfig
        synchronized(ThreadSuspendState.lock) {
            try {
                // 已开启
                if (ThreadSuspendState.hookEnabled) {
                    return
                }
                // 只尝试一次，无论后续条件是否满足
                ThreadSuspendState.hookEnabled = true
                // SDK版本
                val sdkVersion = Build.VERSION.SDK_INT
                // 最小SDK版本
                if (sdkVersion < Build.VERSION_CODES.M) {
                    return
                }
                // 最大SDK版本
                if (sdkVersion > 34) {
                    return
                }
                // 支持的SDK版本
                if (!threadSuspendFatalFixConfig.supportedSdkVersion.contains(
                        sdkVersion
                    )
                ) {
                    return
                }
                // hookThreadMode 设为 all
                ThreadSuspendState.hookThreadMode = "all"
                ApmLogs.getLogger().info("threadSuspendEnhancer", "start working, hookThreadMode: ${ThreadSuspendState.hookThreadMode}")
                // Because the mode was just set to "all", the flag passed here is always true.
                SuspendTimeoutFixer.a.preventThreadSuspendTimeoutFatalLog(
                    ThreadSuspendState.hookThreadMode == "all", ThreadSuspendCallback()
                )
                ThreadSuspendState.hookEnabled = true
            } catch (e: Exception) {
                // Failures are logged at BUG level through the log builder and are not rethrown.
                val logBuilder = ApmLogs.getLogger().d("threadSuspendEnhancer")
                logBuilder.message = "apply error"
                logBuilder.level = LogLevel.BUG
                logBuilder.exception = e
                logBuilder.build()
            }
        }
    }


}
