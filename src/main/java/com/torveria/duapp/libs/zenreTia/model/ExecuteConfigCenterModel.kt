/*
 * Holds thread-pool, queue, timeout and task-splitting limits, each with a default;
 * fixedMaxParallelCount turns the raw split count into a bounded value.
 */
package com.torveria.duapp.libs.zenreTia.model

import kotlin.math.max
import kotlin.math.min

data class ExecuteConfigCenterModel(
    /**
     * 初始线程池的线程数大小
     */
    val threadCount: Int = 1,
    /**
     * 线程非活动后的存活时间
     */
    val keepAliveMs: Long = 3000L,
    /**
     * 阻塞队列最大容量
     */
    val blockingQueueSize: Int = 1024,
    /**
     * 单任务超时时间
     */
    val timeoutLimitMs: Long = 3000L,
    /**
     * 最近执行任务数
     */
    val latestExecuteTaskCount: Int = 10,
    /**
     * 将任务拆分后（并发执行）最大个数
     */
    val maxParallelCount: Int = 5,
    /**
     * 将任务拆分后（并发执行）时，创建任务超时时间
     */
    val timeoutCreateParallelTaskMs: Long = 5000L
) {

    /**
     * Clamps maxParallelCount into 1..50 by taking min with 50, then max with 1: 0 or -3 gives 1,
     * 80 gives 50, and the default 5 stays 5.
     */
    fun fixedMaxParallelCount(): Int {
        return max(min(maxParallelCount, 50), 1)
    }

    companion object {

    }
}
