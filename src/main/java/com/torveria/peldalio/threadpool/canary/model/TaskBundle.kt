/*
 * Folds several runs of the same task into one record. The first TaskInfo seeds the record, and
 * addTask adds each later run to the count, the total blockTime and its minimum and maximum.
 * toJson adds these totals to the base task fields.
 */
package com.torveria.peldalio.threadpool.canary.model

import org.json.JSONObject

class TaskBundle(task: TaskInfo) : TaskInfo(task.uuid) {
    var taskCount = 1
    var duration: Long = 0
    var min: Long = 0
    var max: Long = 0

    init {
        name = task.name
        packageName = task.packageName
        callStack = task.callStack
        waitTime = task.waitTime
        // waitTime and the descriptive fields come only from the first task; later tasks change
        // only the count and the blockTime figures.
        duration = task.blockTime
        min = task.blockTime
        max = task.blockTime
    }

    /**
     * Synchronized so that concurrent adds don't lose updates. Example: seeded with blockTime 30,
     * adding 10 and then 50 gives taskCount 3, duration 90, min 10, max 50.
     */
    @Synchronized
    fun addTask(task: TaskInfo) {
        taskCount++
        duration += task.blockTime
        if (task.blockTime < min) {
            min = task.blockTime
        }
        if (task.blockTime > max) {
            max = task.blockTime
        }
    }

    override fun toJson(): JSONObject {
        return super.toJson().also {
            it.put("taskCount", taskCount)
            it.put("duration", duration)
            it.put("min", min)
            it.put("max", max)
        }
    }

}
