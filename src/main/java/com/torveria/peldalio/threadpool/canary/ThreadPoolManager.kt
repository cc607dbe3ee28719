/*
 * Holds the monitor's global settings and lazily builds two Handlers on a caller-supplied Looper
 * that run periodic thread-pool checks. Each message sent to either handler must carry a
 * ThreadPoolCollect. The handler runs its ThreadPoolMonitor check, then reposts a copy of itself,
 * so a single send starts a check that repeats indefinitely. The looper must be set before either
 * handler is requested.
 */
package com.torveria.peldalio.threadpool.canary

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.torveria.peldalio.threadpool.canary.collect.ThreadPoolCollect
import com.torveria.peldalio.threadpool.canary.model.TaskIdleInfo
import com.torveria.peldalio.threadpool.canary.model.ThreadPoolInfo
import com.torveria.peldalio.threadpool.canary.monitor.ThreadPoolMonitor
import java.io.File

object ThreadPoolManager {

    var context: Application? = null

    // Monitoring is switched on by a marker file in the app's files directory.
    val isEnable: Boolean by lazy {
        try {
            File(context?.filesDir, "threadPoolMonitorOpen").exists()
        } catch (e: Throwable) {
            false
        }
    }

    var looper: Looper? = null

    var blockReportInterval = 20_000L
    var maxPoolAvgIdleThreshold = 5 * 60 * 1000L
    var maxThreadAvgIdleThreshold = 10 * 60 * 1000L
    var idleTimeout = 60_000L

    var pendingTaskThreshold = 100L
    var completedTaskThreshold = 30L
    var waitTaskThreshold = 30L
    var workerThreshold = 30L
    var taskBundleThreshold = 5_000L
    var waitTimeoutThreshold = 20_000L
    var taskBlockThreshold = 20_000L

    var collectThreadPoolInfoCallback: ((ThreadPoolInfo) -> Unit)? = null

    var collectIdleInfoCallback: ((TaskIdleInfo) -> Unit)? = null

    var exceptionCallback: ((Throwable) -> Unit)? = null

    @Volatile
    var idleCheckHandler: Handler? = null

    /**
     * Returns null while looper is unset; double-checked locking on the volatile field means only
     * the first caller creates the handler, bound to the looper seen at that moment.
     */
    fun obtainIdleCheckHandler(): Handler? {
        val looper = looper ?: return null
        if (idleCheckHandler == null) {
            synchronized(this) {
                if (idleCheckHandler == null) {
                    idleCheckHandler = object : Handler(looper) {
                        override fun handleMessage(msg: Message) {
                            // Senders must put a ThreadPoolCollect in obj, or this cast throws on
                            // the looper thread.
                            val collect = msg.obj as ThreadPoolCollect
                            ThreadPoolMonitor.checkThreadPoolIdle(
                                collect,
                                idleTimeout,
                                collect.maxWorkerAvgIdle + idleTimeout
                            )
                            // A new message is needed because the Looper recycles the delivered
                            // one once handleMessage returns.
                            val obtain = Message.obtain()
                            obtain.what = msg.what
                            obtain.obj = collect
                            // idleTimeout is read on every cycle, so changing it alters the next
                            // delay.
                            sendMessageDelayed(obtain, idleTimeout)
                        }
                    }
                }
            }
        }
        return idleCheckHandler
    }

    @Volatile
    var handler: Handler? = null

    fun obtainHandler(): Handler? {
        val looper = looper ?: return null
        if (handler == null) {
            synchronized(this) {
                if (handler == null) {
                    handler = object : Handler(looper) {
                        override fun handleMessage(msg: Message) {
                            val collect = msg.obj as ThreadPoolCollect
                            ThreadPoolMonitor.checkThreadPoolBlock(collect)
                            val obtain = Message.obtain()
                            obtain.what = msg.what
                            obtain.obj = collect
                            // Block checks repeat every taskBlockThreshold milliseconds, read anew
                            // on each cycle.
                            sendMessageDelayed(obtain, taskBlockThreshold)
                        }
                    }
                }
            }
        }
        return handler
    }
}
