package com.torveria.peldalio.threadpool.canary.collect

import java.util.UUID
import java.util.concurrent.ThreadPoolExecutor

/**
 * What the monitor keeps of one watched pool: the pool, its name and id, and the idle time of its
 * workers (each worker's time between tasks, summed, and the largest per-worker average seen),
 * which the pool's wrapper records through [onWorkerIdle].
 */
class ThreadPoolCollect(val executor: ThreadPoolExecutor, val name: String) {
    val uuid: String = UUID.randomUUID().toString()

    @Volatile
    var totalIdleDuration = 0L
        private set

    @Volatile
    var maxWorkerAvgIdle = 0L
        private set

    private val workerIdle = HashMap<Long, LongArray>()

    /** One worker (by thread id) waited idleMillis before its next task. */
    @Synchronized
    fun onWorkerIdle(threadId: Long, idleMillis: Long) {
        totalIdleDuration += idleMillis
        val entry = workerIdle.getOrPut(threadId) { LongArray(2) }
        entry[0] += idleMillis
        entry[1] += 1
        val avg = entry[0] / entry[1]
        if (avg > maxWorkerAvgIdle) {
            maxWorkerAvgIdle = avg
        }
    }
}
