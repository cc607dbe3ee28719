/*
 * Flattens a TaskIdleInfo snapshot of an idle thread pool into a string map. It uses the same
 * threadPoolMonitor moduleId as block events, and its counts, durations and current time are
 * converted with toString.
 */
package com.torveria.duapp.libs.duapm2.model

import com.torveria.duapp.libs.duapm2.info.MainThreadInfo
import com.torveria.peldalio.threadpool.canary.model.TaskIdleInfo

class ThreadPoolIdleEvent(private val info: TaskIdleInfo) : MainThreadInfo() {

    override fun toMap(): Map<String, String?> {

        return hashMapOf(
            "moduleId" to "threadPoolMonitor",
            "uuid" to info.uuid,
            "name" to info.name,
            "coreSize" to info.coreSize.toString(),
            "activeCount" to info.activeCount.toString(),
            "totalTaskCount" to info.totalTaskCount.toString(),
            "totalIdleDuration" to info.totalIdleDuration.toString(),
            "maxWorkerAvgIdle" to info.maxWorkerAvgIdle.toString(),
            "currentTime" to info.currentTime.toString()
        )
    }
}
