package com.torveria.peldalio.threadpool.canary.monitor

import com.torveria.peldalio.threadpool.canary.ThreadPoolManager
import com.torveria.peldalio.threadpool.canary.collect.ThreadPoolCollect
import com.torveria.peldalio.threadpool.canary.model.TaskIdleInfo
import com.torveria.peldalio.threadpool.canary.model.ThreadPoolInfo

/**
 * The checks ThreadPoolManager's handlers run on each watched pool: an idle pool (nothing active,
 * its workers idle longer on average than the threshold) is reported through
 * collectIdleInfoCallback, a blocked one (more waiting tasks than pendingTaskThreshold) through
 * collectThreadPoolInfoCallback. A failing check goes to exceptionCallback.
 */
object ThreadPoolMonitor {

    fun checkThreadPoolIdle(collect: ThreadPoolCollect, idleTimeout: Long, threshold: Long) {
        try {
            val executor = collect.executor
            if (executor.activeCount > 0 || collect.maxWorkerAvgIdle + idleTimeout < threshold) {
                return
            }
            val info = TaskIdleInfo().apply {
                uuid = collect.uuid
                name = collect.name
                coreSize = executor.corePoolSize
                activeCount = executor.activeCount
                totalTaskCount = executor.taskCount
                totalIdleDuration = collect.totalIdleDuration
                maxWorkerAvgIdle = collect.maxWorkerAvgIdle
                currentTime = System.currentTimeMillis()
            }
            ThreadPoolManager.collectIdleInfoCallback?.invoke(info)
        } catch (e: Throwable) {
            ThreadPoolManager.exceptionCallback?.invoke(e)
        }
    }

    fun checkThreadPoolBlock(collect: ThreadPoolCollect) {
        try {
            val executor = collect.executor
            val waiting = executor.queue.size
            if (waiting < ThreadPoolManager.pendingTaskThreshold) {
                return
            }
            val now = System.currentTimeMillis()
            val info = ThreadPoolInfo().apply {
                uuid = collect.uuid
                name = collect.name
                coreSize = executor.corePoolSize
                largestSize = executor.largestPoolSize
                activeCount = executor.activeCount
                waitTaskCount = waiting
                workQueueCount = waiting
                startTime = now
                endTime = now
            }
            ThreadPoolManager.collectThreadPoolInfoCallback?.invoke(info)
        } catch (e: Throwable) {
            ThreadPoolManager.exceptionCallback?.invoke(e)
        }
    }
}
