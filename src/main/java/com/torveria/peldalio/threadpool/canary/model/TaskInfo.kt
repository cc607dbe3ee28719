/*
 * Models one task submitted to a monitored pool. createTask records the task's id, class, the
 * submitter's stack and the submit time. Other code can then fill in wait and block times, and
 * dumpStack can capture the stack of the thread running the task. Tasks sort by submitTime, and
 * toJson writes out the reportable fields.
 */
package com.torveria.peldalio.threadpool.canary.model

import android.os.SystemClock

import com.torveria.duapp.libs.duapm2.aop.ThreadGetStackTraceNpeAvoid
import com.torveria.peldalio.threadpool.canary.extension.getPackageName
import com.torveria.peldalio.threadpool.canary.extension.formatToString
import com.torveria.peldalio.threadpool.canary.extension.identity

import java.lang.ref.WeakReference
import java.util.concurrent.RunnableScheduledFuture
import java.util.concurrent.TimeUnit

import org.json.JSONObject

open class TaskInfo(
    var uuid: String,
) : Comparable<TaskInfo> {
    var name: String? = null
    var packageName: String? = null
    var callStack: String? = null
    var runStack: String? = null
    var waitTime: Long = 0
    var blockTime: Long = 0

    /**
     * workTime, submitTime and threadRef are JVM-transient and also left out of toJson.
     */
    @Transient
    var workTime: Long = 0

    @Transient
    var submitTime: Long = 0

    /**
     * Held weakly, so a stored task record does not keep its thread alive.
     */
    @Transient
    var threadRef: WeakReference<Thread>? = null

    fun dumpStack() {
        val thread = threadRef?.get()
        // Skips when the thread has been collected, or when it is the calling thread, since that
        // stack would only show this call.
        if (thread != null && thread != Thread.currentThread()) {
            runStack = ThreadGetStackTraceNpeAvoid.getStackTrace(thread).formatToString()
        }
    }

    open fun toJson(): JSONObject {
        return JSONObject().also {
            it.put("name", name)
            it.put("packageName", packageName)
            it.put("callStack", callStack)
            it.put("runStack", runStack)
            it.put("waitTime", waitTime)
            it.put("blockTime", blockTime)
        }
    }

    override fun compareTo(other: TaskInfo): Int {
        // Difference of elapsed-realtime milliseconds, narrowed to Int. For example, 1000 against
        // 1250 gives -250, so the earlier submission sorts first.
        return (submitTime - other.submitTime).toInt()
    }

    companion object {
        /**
         * The uuid comes from runnable, while name and packageName come from original.
         */
        fun createTask(runnable: Runnable, original: Any): TaskInfo {
            return TaskInfo(uuid = runnable.identity()).also {
                it.name = original.javaClass.name
                it.packageName = original.javaClass.getPackageName()
                // A new Throwable captures the stack of the calling thread at the moment of
                // creation.
                it.callStack = Throwable().stackTrace.formatToString()
                // For scheduled futures, submitTime is moved forward to the planned run time. For
                // example, created at 10000 ms with a 500 ms delay gives 10500.
                if (runnable is RunnableScheduledFuture<*>) {
                    it.submitTime = SystemClock.elapsedRealtime() +
                        runnable.getDelay(TimeUnit.MILLISECONDS)
                } else {
                    it.submitTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
