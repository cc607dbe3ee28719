/*
 * Snapshot of one thread pool: its sizes and task counts, a start and end time, lists of running,
 * pending and completed TaskInfo, and the block id, duration and type. The class only declares
 * these fields; nothing here sets them.
 */
package com.torveria.peldalio.threadpool.canary.model

class ThreadPoolInfo {
    var uuid: String? = null
    var name: String? = null
    var coreSize = 0
    var largestSize = 0
    var activeCount = 0
    var waitTaskCount = 0
    var blockTaskCount = 0
    var workQueueCount = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var runningTasks: List<TaskInfo>? = null
    var pendingTasks: Collection<TaskInfo>? = null
    var completedTasks: List<TaskInfo>? = null

    var blockId: String? = null
    var blockDuration = 0
    var blockType = 0

    /**
     * An empty companion object lets extension functions be attached to ThreadPoolInfo.Companion.
     */
    companion object
}
