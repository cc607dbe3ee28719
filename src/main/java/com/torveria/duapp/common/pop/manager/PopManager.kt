/*
 * Shows queued pop-up tasks one at a time for each FragmentActivity. checkShowNextPopDialog starts
 * a pass on the main thread, guarded by a mutex, and checkShowNextInMessageQueue does the work. A
 * pass walks the activity's waiting queue and asks each task's presenter for a ShowStrategy. A
 * SHOW_NOW task moves into showingTasks, and its dismiss listener starts the next pass. All four
 * maps are keyed by activity, and every one of them is cleared once that activity is no longer
 * alive.
 */
package com.torveria.duapp.common.pop.manager

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.libs.bpm.BM
import app.pop.PopConfig
import coroutine.defaultScopeContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.tag
import app.taskmonitor.PopMonitor
import app.taskmonitor.TaskContainerAnalysisInfo
import utils.getStackTraceString
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

@SuppressLint("RestrictedApi")
class PopManager {

    companion object {

        /**
         * One process-wide instance, created on first access under synchronized lazy
         * initialization.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PopManager()
        }
    }

    init {
        tag("PopManager").info("----- PopManager init -------")
    }

    /**
     * Tasks not yet shown, kept in arrival order for each activity; a pass removes a task from
     * here when it moves to showingTasks.
     */
    val waitingTasks: ConcurrentHashMap<FragmentActivity, LinkedList<PopHolder>> = ConcurrentHashMap()
    val showingTasks: ConcurrentHashMap<FragmentActivity, LinkedList<PopHolder>> = ConcurrentHashMap()
    val activityObjects: ConcurrentHashMap<FragmentActivity, LinkedList<Any>> = ConcurrentHashMap()

    private val pendingQueue = LinkedList<PopHolder>()

    /**
     * Per-owner state that is only passed to PopMonitor.onTaskShow and is dropped when the
     * activity dies.
     */
    val lifecycleStates: ConcurrentHashMap<LifecycleOwner, TaskContainerAnalysisInfo> = ConcurrentHashMap()

    /**
     * Lets only one pass run at a time, so two launches cannot both choose a task for the same
     * activity.
     */
    private val mutex = Mutex()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Dispatchers.Main keeps presenter and dialog calls on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + defaultScopeContext())

    fun checkShowNextPopDialog(currentActivity: FragmentActivity) {
        scope.launch {
            mutex.withLock {
                try {
                    checkShowNextInMessageQueue(currentActivity)
                } catch (e: Exception) {
                    tag("PopManager").error("checkShowNextInMessageQueue error", e)
                    val errorMsg = getStackTraceString(e)
                    val map = LinkedHashMap<String, String>()
                    map["errorMsg"] = errorMsg
                    map["currentThreadName"] = Thread.currentThread().name
                    BM.growth().report("pop_task_monitor_error", map)
                }
            }
        }
    }

    internal suspend fun checkShowNextInMessageQueue(currentActivity: FragmentActivity) {
        //activity已经销毁
        if (currentActivity.isActivityAlive().not()) {
            // Tasks are destroyed before the maps drop them, so nothing stays tied to the dead
            // activity.
            waitingTasks[currentActivity]?.forEach { it.destroy() }
            showingTasks[currentActivity]?.forEach { it.destroy() }
            waitingTasks.remove(currentActivity)
            showingTasks.remove(currentActivity)
            activityObjects.remove(currentActivity)
            lifecycleStates.remove(currentActivity)
            return
        }

        val showingTaskQueue = showingTasks[currentActivity]
        // Only one pop is shown per activity; while any showing task reports isShowing, the pass
        // stops, and the dismiss listener set below starts a new one.
        val showing = showingTaskQueue?.any {
            it.presenter != null && it.getPopDelegate()?.handler?.isShowing(it) == true
        } == true
        if (showing) {
            return
        }
        val taskQueue = waitingTasks[currentActivity] ?: return

        //复制队列，避免ConcurrentModificationException
        val copyTaskQueue = ArrayList(taskQueue)
        findLoop@ for (task in copyTaskQueue) {
            // Tasks whose presenter is null are skipped, including those cleared by CANCEL.
            val presenter = task.presenter ?: continue@findLoop
            // SHOW_NOW or CANCEL ends the pass, while WAITING moves on to the next task. For
            // example, with A WAITING, B SHOW_NOW and C SHOW_NOW, B is shown and C waits for B's
            // dismissal.
            when (presenter.getShowStrategy()) {
                ShowStrategy.SHOW_NOW -> {
                    //判断任务是否达标准备执行
                    val activityAlive = currentActivity.isActivityAlive()
                    if (activityAlive.not()) {
                        waitingTasks[currentActivity]?.forEach { it.destroy() }
                        showingTasks[currentActivity]?.forEach { it.destroy() }
                        waitingTasks.remove(currentActivity)
                        showingTasks.remove(currentActivity)
                        activityObjects.remove(currentActivity)
                        lifecycleStates.remove(currentActivity)
                    }
                    if (activityAlive && task.presenter != null) {
                        // When the dialog is dismissed, the task leaves showingTasks and the next
                        // waiting task is checked.
                        task.getPopDelegate()?.handler?.setOnDismissListener {
                            showingTasks[currentActivity]?.remove(task)
                            checkShowNextPopDialog(currentActivity)
                        }
                        tag("PopManager").info("> > > 立即展示弹窗 taskId = ${task.taskId} popId = ${task.popId} < < <")
                        PopMonitor.onTaskShow(task, waitingTasks[currentActivity]?.size, lifecycleStates[currentActivity])
                    }
                    // The showing list is created the first time this activity shows something.
                    val showList = showingTasks.getOrPut(currentActivity) { LinkedList() }
                    showList.add(task)
                    tag("PopManager").info("移到正在展示队列，showList ${showList.size} 个 当前弹窗为=${PopConfig.popDialogs[task.popId]?.name}")
                    // Removes the task from the live queue, not from the copy being iterated.
                    taskQueue.remove(task)
                    break
                }

                ShowStrategy.WAITING -> {
                    //继续等待
                    var existTask: Pair<FragmentActivity, PopHolder>? = null
                    // Looks in waitingTasks first, then showingTasks, across all activities; the
                    // first task with the same taskId is reported to PopMonitor, and if none is
                    // found the case is only logged.
                    searchLoop@ for (tasks in listOf(waitingTasks, showingTasks)) {
                        for ((activity, queue) in tasks) {
                            val sameTask = queue.firstOrNull { it.taskId == task.taskId }
                            if (sameTask != null) {
                                existTask = activity to sameTask
                                break@searchLoop
                            }
                        }
                    }
                    if (existTask == null) {
                        tag("PopManager").info("询问弹窗业务是否可以展示 --现在已不满足业务展示条件--继续等待条件--当前弹窗为=${PopConfig.popDialogs[task.popId]?.name}")
                    } else {
                        PopMonitor.onTaskWaiting(existTask.second)
                    }
                }

                ShowStrategy.CANCEL -> {
                    tag("PopManager").info("询问弹窗业务是否可以展示 --现在已不满足业务展示条件--取消弹窗任务--当前弹窗为=${PopConfig.popDialogs[task.popId]?.name}")
                    // Clears the presenter of the first waiting task with this taskId, so later
                    // passes skip it.
                    findPendingPop(task.taskId)?.apply {
                        second.presenter = null
                    }
                    break
                }
                null -> {
                    continue@findLoop
                }
            }
        }
    }

    /**
     * Searches waitingTasks only; because == is used, a null taskId matches tasks whose taskId is
     * also null.
     */
    private fun findPendingPop(taskId: String?): Pair<FragmentActivity, PopHolder>? {
        waitingTasks.forEach { (activity, queue) ->
            queue.forEach {
                if (it.taskId == taskId) {
                    return activity to it
                }
            }
        }
        return null
    }

}
