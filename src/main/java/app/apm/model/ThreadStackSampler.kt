/*
 * Periodically captures the target thread's trimmed stack trace on a dedicated handler thread and
 * keeps the newest 1000 samples in a concurrent queue. The sampler thread starts during
 * construction, so the handler's looper exists before any start() call. start() first checks the
 * hook state: on SDK 35+ it uses the external hookEnabled flag, and on older releases it uses
 * ThreadSuspendState. If the check passes, start() posts a runnable that reschedules itself.
 * stop() clears running, drops pending callbacks and empties the queue.
 */
package app.apm.model

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.SystemClock

import app.apm.ApmLogs
import app.apm.ImageResizeUtils
import app.enhancer.ThreadSuspendState

import app.thread.ApmHandlerThread
import app.thread.NamedThread

import com.renralin.optimize.SuspendTimeoutFixer
import com.torveria.duapp.libs.duapm2.support.stacksampler.StackTraceItem
import com.torveria.duapp.libs.xlogger.LogLevel

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 线程堆栈采样采样器，用于定时采样目标线程的堆栈信息。
 *
 * @param targetThread 需要采样的目标线程
 * @param intervalMs 采样时间间隔（毫秒）
 */
class ThreadStackSampler(
    val targetThread: Thread,
    @JvmField val intervalMs: Long
) {

    /**
     * Volatile because the runnable reads it on the sampler thread while start() and stop() write
     * it under the object lock.
     */
    @Volatile
    var running = false

    @JvmField var lastSampleTime = 0L
    /**
     * Capped at 1000 entries by the runnable polling the oldest one before each offer.
     */
    val samples = ConcurrentLinkedQueue<StackTraceItem>()

    val samplerThread = ApmHandlerThread(
        "stackSampler",
        "\u200bcom.torveria.duapp.libs.duapm2.support.stacksampler.StackSampler"
    ).apply {
        NamedThread.setThreadName(
            this,
            "\u200bcom.torveria.duapp.libs.duapm2.support.stacksampler.StackSampler"
        )
        start()
    }
    val handler = Handler(samplerThread.looper)


    /**
     * Read only on SDK 35 and above, where start() returns without sampling unless this is true.
     */
    @JvmField var hookEnabled: Boolean = false

    /**
     * 启动线程堆栈采样。
     * 若采样已启动，则不会重复启动。
     */
    @Synchronized
    @SuppressLint("DuPostDelayCheck")
    fun start() {
        // An early return here keeps a second start() from clearing the samples or posting a
        // second runnable chain.
        if (running) return
        // Samples are cleared even when a later hook check returns early, and in that case running
        // stays false.
        samples.clear()

        // 判断 Hook 状态，兼容不同版本系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Android 15+ 只能靠外部标记
            if (!hookEnabled) return
        } else {
            // Android 14 及以下靠自身检测
            if (!ThreadSuspendState.suspendHooked) {
                val log = ApmLogs.getLogger().newBuilder("stackSampler")
                log.message = "ThreadSuspendEnhancer 未Hook成功,stackSampler 不生效"
                log.localOverride = true
                log.remoteOverride = false
                log.level = LogLevel.INFO
                log.build()
                return
            }
            if (Build.VERSION.SDK_INT in 31..34) {
                if (ThreadSuspendState.hookThreadMode == "target") {
                    // Only on SDK 31 to 34, and only when the hook mode is "target".
                    SuspendTimeoutFixer.addThread(samplerThread)
                }
            }
        }

        // The first sample comes one interval after start. With intervalMs = 50, samples land at
        // about 50 ms, then roughly every 50 ms plus the run time.
        handler.postDelayed(object : Runnable {
            override fun run() {
                lastSampleTime = SystemClock.elapsedRealtime()
                val trace =
                    StackTraceItem.obtain(ImageResizeUtils.trimStackTrace(targetThread), lastSampleTime)
                // With 1000 samples queued, the oldest is dropped, so the size stays at 1000 after
                // the offer.
                if (samples.size >= 1000) {
                    samples.poll()
                }
                samples.offer(trace)
                // Checking running here stops the chain if stop() ran while this sample was in
                // progress.
                if (running) {
                    handler.postDelayed(this, intervalMs)
                }
            }
        }, intervalMs)
        running = true
    }

    /**
     * 停止线程堆栈采样并清空已采样数据。
     */
    @Synchronized
    fun stop() {
        running = false
        // Passing null removes every pending runnable on this handler, which ends the chain when
        // no run is in progress.
        handler.removeCallbacksAndMessages(null)
        samples.clear()
    }
}
