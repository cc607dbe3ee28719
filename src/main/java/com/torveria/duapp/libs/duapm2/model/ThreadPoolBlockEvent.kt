/*
 * Flattens a ThreadPoolInfo snapshot of a blocked thread pool into a string map reported under the
 * threadPoolMonitor moduleId. Counts, sizes, durations and timestamps are converted with toString.
 * The pending, running and completed task collections are each serialized by listToJson into one
 * JSON array string.
 */
package com.torveria.duapp.libs.duapm2.model

import com.torveria.duapp.libs.duapm2.info.MainThreadInfo
import com.torveria.peldalio.threadpool.canary.model.TaskInfo
import com.torveria.peldalio.threadpool.canary.model.ThreadPoolInfo
import org.json.JSONArray

class ThreadPoolBlockEvent(private val info: ThreadPoolInfo) : MainThreadInfo() {
    /**
     * A null collection yields null, and an empty one yields "[]". Otherwise each TaskInfo is put
     * as one element in iteration order.
     */
    private fun listToJson(list: Collection<TaskInfo>?): String? {
        return list?.let { t ->
            JSONArray().apply { t.forEach { info -> this.put(info.toJson()) } }.toString()
        }
    }
    override fun toMap(): Map<String, String?> {

        // hashMapOf does not keep insertion order, so consumers must look values up by key rather
        // than by position.
        return hashMapOf(
            "moduleId" to "threadPoolMonitor",
            "uuid" to info.uuid,
            "name" to info.name,
            "coreSize" to info.coreSize.toString(),
            "largestSize" to info.largestSize.toString(),
            "activeCount" to info.activeCount.toString(),
            "blockType" to info.blockType.toString(),
            "blockId" to info.blockId,
            "blockDuration" to info.blockDuration.toString(),
            "blockTaskCount" to info.blockTaskCount.toString(),
            "waitTaskCount" to info.waitTaskCount.toString(),
            "workQueueCount" to info.workQueueCount.toString(),
            "startTime" to info.startTime.toString(),
            "endTime" to info.endTime.toString(),
            "pendingTasks" to listToJson(info.pendingTasks),
            "runningTasks" to listToJson(info.runningTasks),
            "completedTasks" to listToJson(info.completedTasks)
        )
    }
}
