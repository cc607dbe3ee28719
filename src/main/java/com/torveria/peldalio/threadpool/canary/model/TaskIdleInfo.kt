package com.torveria.peldalio.threadpool.canary.model

/**
 * An idle report of one thread pool: how many tasks it ran, how long its workers sat idle in
 * total and on average at most, when it was taken.
 */
class TaskIdleInfo {
    var uuid: String? = null
    var name: String? = null
    var coreSize = 0
    var activeCount = 0
    var totalTaskCount = 0L
    var totalIdleDuration = 0L
    var maxWorkerAvgIdle = 0L
    var currentTime = 0L
}
