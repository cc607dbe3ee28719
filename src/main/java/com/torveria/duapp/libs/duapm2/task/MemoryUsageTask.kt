/*
 * Polls heap usage on the shared APM handler and reports a MemoryUsageInfo only when the usage
 * ratio is at or above a threshold and has risen by at least a configured gap since the last
 * report. onStart reads the threshold, interval and gap from config, then posts checkRunnable. The
 * runnable reposts itself after every run until onStop removes it. lastReportedRatio is the state
 * carried from one run to the next.
 */
package com.torveria.duapp.libs.duapm2.task

import app.monitor.ApmHandlerHolder
import com.torveria.duapp.libs.duapm2.info.MemoryUsageInfo

class MemoryUsageTask : ApmTask<MemoryUsageInfo>() {

    override fun getTaskName(): String {
        return "memoryUsageMonitor"
    }

    private var memoryThreshold = DEFAULT_MEMORY_THRESHOLD

    /**
     * Ratio of the last report. It resets to 0 whenever usage falls below the threshold, so the
     * next crossing is reported again.
     */
    private var lastReportedRatio = 0F

    private var loopInterval = 5000L
    private var memoryRatioThresholdGap = 0.05F

    override fun onStart() {
        synchronized(this) {
        }
        // A missing or non-numeric value leaves the heap-based default in place.
        config.getExtraString("memoryThreshold", null)?.also {
            try {
                memoryThreshold = it.toFloat()
            } catch (e: Throwable) {
            }
        }

        loopInterval = config.getExtraLong("loopInterval", 5000L)

        config.getExtraString("memoryRatioThresholdGap", null)?.also {
            try {
                memoryRatioThresholdGap = it.toFloat()
            } catch (e: Throwable) {
            }
        }
        ApmHandlerHolder.SingletonHolder.INSTANCE.handler.postDelayed(checkRunnable, loopInterval)
    }

    override fun onStop() {
        synchronized(this) {
        }
        ApmHandlerHolder.SingletonHolder.INSTANCE.handler.removeCallbacks(checkRunnable)
    }

    private val checkRunnable = object : Runnable {
        override fun run() {
            try {
                val memoryUsage = MemoryUsageInfo()
                if (memoryUsage.usageRatio < memoryThreshold) {
                    lastReportedRatio = 0F
                    return
                }

                // 没超过上次上报一定的百分比不上报
                if (memoryUsage.usageRatio - lastReportedRatio < memoryRatioThresholdGap) {
                    return
                }

                // With threshold 0.8 and gap 0.05: 0.82 is reported, 0.85 is skipped (a rise of
                // 0.03), and 0.88 is reported (a rise of 0.06).
                lastReportedRatio = memoryUsage.usageRatio

                memoryUsage.extra = null
                reportEvent(memoryUsage)
            } finally {
                // Reposting in finally keeps polling alive after the early returns above and after
                // any exception.
                ApmHandlerHolder.SingletonHolder.INSTANCE.handler.postDelayed(this, loopInterval)
            }
        }
    }


    companion object {
        private val DEFAULT_MEMORY_THRESHOLD by lazy {
            // Max heap in MB. For example, 512 MB picks 0.8, 256 MB picks 0.85 and 192 MB picks
            // 0.9.
            val maxRuntimeMemory = Runtime.getRuntime().maxMemory().toFloat() / 1024 / 1024
            // 按最大堆内存(MB)选择内存占用比例阈值
            return@lazy when {
                maxRuntimeMemory >= 502 -> {
                    0.8F
                }
                maxRuntimeMemory >= 246 -> {
                    0.85F

                }
                else -> {
                    0.9F
                }
            }
        }
    }
}
