/*
 * Runs queued tasks on the main thread in slices that fit inside part of one display frame, using
 * three queues drained in priority order: high, then mid, then low. drainTasks pops and runs tasks
 * while the time since the frame start stays under the budget, or without any limit once
 * timeoutMode is set. execTask runs each task and catches its throwable, rethrowing it when
 * EnvFlags.enabled is set and logging it otherwise. dispatchTasks drains the queues in that order,
 * and registerNextVsyncStart turns on timeoutMode after a delay and then drains all of them. The
 * shared state is timeoutMode, skipLowerPriority and taskQueues.
 */
package com.torveria.duapp.libs.du_component.framing

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.WindowManager
import com.torveria.duapp.common.base.BaseViewModel
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.du_component.framing.task.TaskKey
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal
import app.debug.EnvFlags
import kotlinx.coroutines.delay
import split.SplitTask
import java.util.LinkedList
import kotlin.math.ceil

class SplitFrameViewModel : BaseViewModel() {
    /**
     * When true, drainTasks ignores the frame budget; registerNextVsyncStart sets it.
     */
    @JvmField var timeoutMode = false
    /**
     * One-shot flag: the next dispatchTasks skips the mid and low queues, then clears it.
     */
    var skipLowerPriority = false

    open val config: FrameActionConfig = FrameActionConfig()

    open val clearOnCleared: Boolean = true

    open val scene: String = ""
    /**
     * Keyed by TaskKey.value; emptied in onCleared when clearOnCleared is true.
     */
    private val taskQueues = hashMapOf(
        TaskKey.HighPriority.value to LinkedList<SplitTask>(),
        TaskKey.MidPriority.value to LinkedList<SplitTask>(),
        TaskKey.LowPriority.value to LinkedList<SplitTask>()
    )
    private val pendingTasks = LinkedList<SplitTask>()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Rounds up to whole milliseconds, so a gap of 1.2 ms gives 2f.
     */
    private fun elapsedMillis(startTime: Long): Float {
        return ceil((System.nanoTime() - startTime) / 1_000_000f)
    }

    /**
     * Computed once, without locking: 60 Hz gives 1000/60 = 16, and 120 Hz gives 8. It falls back
     * to 60 when the lookup throws or the rate is null or not positive.
     */
    private val frameIntervalMill by lazy(LazyThreadSafetyMode.NONE) {
        val frameRate = runCatching {
            val context = DuDCGlobal.getContext()
            val wmService = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            wmService?.defaultDisplay?.refreshRate
        }.getOrNull().takeIf { it != null && it > 0 } ?: 60f
        val intervalMills = (1000 / frameRate).toInt()
        return@lazy intervalMills
    }

    private fun drainTasks(beginFrameTime: Long, queue: LinkedList<SplitTask>?): Boolean {
        var diffMillis = elapsedMillis(beginFrameTime)
        var hasExec = false
        // Keeps running while the frame budget allows it, or unconditionally in timeout mode
        while (queue?.isNotEmpty() == true && (diffMillis < (frameIntervalMill * config.frameActionRatio).toInt() || timeoutMode)) {
            val task = queue?.pop()
            task?.apply {
                val execStartTime = System.nanoTime()
                execTask(this)
                val duration = elapsedMillis(execStartTime)
                // Measured again after each task, so the loop condition and the overrun log see
                // the time that task took.
                diffMillis = elapsedMillis(beginFrameTime)
                // Logs only when the whole slice has gone past one full frame, not just past the
                // budget.
                if (diffMillis > frameIntervalMill) {
                    BM.community().logMap(
                        getSceneName(), mutableMapOf<String, String?>().apply {
                            this["execType"] = "InNormalModeTimeout"
                            this["splitScene"] = null
                            this["taskId"] = null
                            this["task"] = task.toString()
                            this["diffTime"] = diffMillis.toString()
                            this["duration"] = duration.toString()
                        }
                    )
                }
                hasExec = true
            }
        }
        // True if at least one non-null task was popped from this queue.
        return hasExec
    }

    open fun getSceneName() =
        scene.takeIf { it.isNotEmpty() } ?: "split_frame_exec_exception"

    private fun execTask(task: SplitTask) {
        // The crash log map is built only when an exception is actually reported.
        val fetchTask = {
            mutableMapOf<String, String?>().apply {
                this["execType"] = "invoke task crash"
                this["splitScene"] = null
                this["taskId"] = null
                this["task"] = task.toString()
            }
        }
        try {
            task.invoke()
        } catch (e: Throwable) {
            e.printStackTrace()
            // Rethrows in flagged environments so that crashes surface instead of being logged.
            if (EnvFlags.enabled) {
                throw e
            }
            "split_frame_exec_exception".takeIf { it.isNotEmpty() }?.let {
                BM.community().logErrorWithMap(
                    it, e, fetchTask()
                )
            }
        }

        if (pendingTasks.isNotEmpty()) {
            throw NullPointerException()
        }
    }

    /**
     * Returns mid || high folded into low, so it is true if any queue ran a task. It is also true
     * whenever skipLowerPriority was set, because the defaults of true stay in place.
     */
    private fun dispatchTasks(beginFrameTime: Long): Boolean {
        val highHasExec = drainTasks(
            beginFrameTime, taskQueues[TaskKey.HighPriority.value]
        )
        var midHasExec = true
        if (!skipLowerPriority) {
            midHasExec = drainTasks(
                beginFrameTime, taskQueues[TaskKey.MidPriority.value]
            ) || highHasExec
        }
        var lowHasExec = true
        if (!skipLowerPriority) {
            lowHasExec = drainTasks(
                beginFrameTime, taskQueues[TaskKey.LowPriority.value]
            ) || midHasExec
        }
        skipLowerPriority = false
        return lowHasExec
    }

    private suspend fun registerNextVsyncStart() {
        // Suspends for the threshold; if the caller's coroutine is cancelled first, timeoutMode is
        // never set.
        delay(config.exceptionTimeoutThreshold)
        timeoutMode = true
        Choreographer.getInstance().postFrameCallback(ExceptionTimeoutResetCallback(this))
        BM.community().logMap(
            getSceneName(),
            mutableMapOf<String, String?>().apply {
                put("execType", "InExceptionTimeOutMode")
                put("splitScene", null)
            })
        // A start time of 0 makes the elapsed time always exceed the budget, so tasks run here
        // only because timeoutMode is true.
        dispatchTasks(0L)
    }

    override fun onCleared() {
        super.onCleared()
        if (clearOnCleared) {
            // Removes the queues themselves; later lookups return null, and drainTasks then runs
            // nothing.
            taskQueues.clear()
        }
    }
}
