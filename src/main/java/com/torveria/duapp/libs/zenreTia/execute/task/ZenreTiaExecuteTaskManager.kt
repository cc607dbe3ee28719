/*
 * Singleton holding process-wide execution state that other task classes read and change: a status
 * map keyed by modelId, a copy-on-write list of running tasks, a queue of waiting runnables, and a
 * fixed-size thread pool fed by a bounded queue. The pool, its queue and the main-thread handler
 * are built lazily on first access.
 */
package com.torveria.duapp.libs.zenreTia.execute.task

import android.os.Handler
import android.os.Looper
import app.thread.NamedThreadPoolExecutor
import com.torveria.duapp.libs.zenreTia.utils.ZenreTiaConfigManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

object ZenreTiaExecuteTaskManager {
    // 记录modelId是否正在执行
    internal val modelExecuteStatus:
            ConcurrentHashMap<String, Boolean> = ConcurrentHashMap<String, Boolean>()

    // 手动停止的modelId
    private val manualStopModelIds: ConcurrentHashMap<String, Boolean> =
        ConcurrentHashMap<String, Boolean>()

    private val taskMap = ConcurrentHashMap<String, Any>()

    // 当前正在执行的任务
    internal val runningTasks = CopyOnWriteArrayList<ZenreTiaExecuteTask>()

    // 任务等待队列
    internal val pendingQueue = ConcurrentLinkedQueue<EngineRealExecuteRunnable>()

    /**
     * Reads blockingQueueSize from config only when the pool is first built, and that capacity
     * caps how many runnables can wait.
     */
    private val waitingTaskList: Lazy<LinkedBlockingQueue<Runnable>> = lazy {
        LinkedBlockingQueue<Runnable>(ZenreTiaConfigManager.executeConfig.blockingQueueSize)
    }

    /**
     * Core and maximum sizes are both threadCount, so the pool size is fixed by config.
     */
    val executeThreadTool by lazy {
        val configModel = ZenreTiaConfigManager.executeConfig
        NamedThreadPoolExecutor(
            configModel.threadCount, configModel.threadCount,
            configModel.keepAliveMs, TimeUnit.MILLISECONDS, waitingTaskList.value,
            ExecuteThreadFactory(), ExecuteRejectedHandler(),
            "\u200bcom.torveria.duapp.libs.zenreTia.execute.task.ZenreTiaExecuteTaskManager"
        )
    }

    /**
     * Posts work to the main thread's looper.
     */
    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
}
