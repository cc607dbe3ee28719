/*
 * Drives app launch tasks. init creates the TaskScheduler and names it after the current process,
 * start marks the tasks named in laterInitTasks as deferred and runs the graph, and the static
 * releaseLaterInitTasks releases those deferred tasks later. startTask resets the scheduler and
 * registers task records, either for every task or by walking dependencies depending on
 * anchorsEnabled. It then keeps only the anchors that match a record, starts the main task and
 * enters the scheduler's run loop. init must run before start or initProcessName, since
 * anchorManager and pendingAnchors are lateinit.
 */
package com.torveria.duapp.libs.lighting

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Looper
import android.text.TextUtils
import androidx.annotation.MainThread
import com.l1l.PrivacyApiAsm
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.concurrent.ConcurrentSkipListSet
import taskgraph.TaskGraph as AppointMoreProductModel
import lighting.TaskRecord
import lighting.TaskScheduler
import lighting2.LightingLoggerHolder

class LightingManager {

    enum class LaterInitMode {
        DEFAULT,
        HOME_FIRST_DRAW,
        HOME_IDLE
    }

    /**
     * Copied into the scheduler's started flag on each startTask. True walks dependencies from the
     * main task, false registers a record for every task, and only true enables the anchor log.
     */
    @JvmField
    var anchorsEnabled = false

    @JvmField
    var debug = false

    /**
     * Names of the launch tasks that wait for the later init (after the home page's first frame);
     * a name that no task has holds nothing back.
     */
    @JvmField
    val laterInitTasks: MutableSet<String> = ConcurrentSkipListSet()
    /**
     * Anchor ids queued before the next startTask, which moves them into the scheduler's
     * pendingIds and then empties this set.
     */
    lateinit var pendingAnchors: ConcurrentSkipListSet<String>
    lateinit var anchorManager: TaskScheduler

    fun init(application: Application) {
        anchorManager = TaskScheduler()
        pendingAnchors = ConcurrentSkipListSet()
        initProcessName(application)
    }

    /**
     * Starts the launch graph; the tasks named in laterInitTasks, and so the tasks behind them,
     * wait until releaseLaterInitTasks.
     */
    @MainThread
    fun start(graph: AppointMoreProductModel) {
        // Names are looked up in the shared task map of AppointMoreProductModel, not in graph, and
        // unknown names are skipped.
        for (name in laterInitTasks) {
            AppointMoreProductModel.tasks[name]?.deferred = true
        }
        startTask(graph)
    }

    companion object {
        /**
         * The later init: runs the launch tasks that start held back.
         */
        @JvmStatic
        fun releaseLaterInitTasks() {
            // Walks every task in the shared map and calls release on each one still flagged
            // deferred.
            for (task in AppointMoreProductModel.tasks.values) {
                if (task.deferred) {
                    task.release()
                }
            }
        }
    }

    /**
     * Tries three sources in turn: the /proc cmdline of this pid, the ActivityManager process
     * list, then reflection on the Application. Each later source is used only while the name is
     * still empty.
     */
    fun initProcessName(context: Context) {
        var processName: String? = ""
        try {
            val proc = File("/proc/" + android.os.Process.myPid() + "/cmdline")
            val bufferedReader = BufferedReader(FileReader(proc))
            processName = bufferedReader.readLine()
            // cmdline holds NUL-separated arguments, and trimming every char up to space strips
            // trailing NULs and whitespace.
            processName = processName?.trim { it <= ' ' }
            bufferedReader.close()
        } catch (e: Exception) {
            e.printStackTrace()
            processName = ""
        }
        // Reached when the file read failed, returned null or yielded only blanks.
        if (TextUtils.isEmpty(processName)) {
            try {
                // Ask ActivityManager for the name of the process with our pid
                val myPid = android.os.Process.myPid()
                processName = PrivacyApiAsm.getRunningAppProcesses(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                    ?.find { it.pid == myPid }
                    ?.processName
            } catch (ignored: Exception) {
            }
            // Last resort, only for an Application: reflects through mLoadedApk and
            // mActivityThread to call getProcessName. Any failure is printed, and the name stays
            // as before.
            if (TextUtils.isEmpty(processName) && context is Application) {
                try {
                    val loadedApkField = context.javaClass.getField("mLoadedApk")
                    loadedApkField.isAccessible = true
                    val loadedApk = loadedApkField[context]
                    val activityThreadField = loadedApk.javaClass.getDeclaredField("mActivityThread")
                    activityThreadField.isAccessible = true
                    val activityThread = activityThreadField[loadedApk]
                    val getProcessName = activityThread.javaClass.getDeclaredMethod("getProcessName")
                    processName = getProcessName.invoke(activityThread) as String
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // A null result from the ActivityManager lookup becomes an empty thread name.
        anchorManager.threadName = processName ?: ""
    }

    @MainThread
    fun startTask(task: AppointMoreProductModel?) {
        // Any call off the main thread throws before scheduler state is touched.
        Looper.getMainLooper().apply {
            if (Thread.currentThread() != this.thread)
                throw UnsupportedOperationException("AnchorsManager#start should be invoke on MainThread!")
        }

        if (task == null)
            throw UnsupportedOperationException("can no run a task that was null !")
        // State from a previous run is cleared, and the task queue is cleared while holding
        // queueLock.
        anchorManager.apply {
            pendingIds.clear()
            synchronized(queueLock) {
                taskQueue.clear()
            }
            taskRecords.clear()
        }
        anchorManager.started = anchorsEnabled
        // Anchors queued before this start become pending ids for this run only, because the queue
        // is emptied afterwards.
        pendingAnchors.apply {
            if (isNotEmpty()) {
                anchorManager.pendingIds.addAll(this)
            }
            clear()
        }
        val realTask = task.mainTask
        val runtime = anchorManager
        check(Looper.getMainLooper() == Looper.myLooper()) { "only allowed on main thread" }
        // Either register a record for every task, or walk the graph from the start task
        if (!runtime.started) {
            // The main task comes first, then every task in the shared map, then the end task. A
            // task met twice as the same object keeps one record, while two different objects with
            // one id throw.
            val allTasks = arrayListOf(task.mainTask)
            allTasks.addAll(AppointMoreProductModel.tasks.values)
            allTasks.add(task.endTask)
            for (t in allTasks) {
                t.bindRuntime(runtime)
                val record = runtime.getRecord(t.id)
                if (record == null) {
                    val newRecord = TaskRecord(t)
                    // Tasks named as anchors get a record that is already marked waiting.
                    if (runtime.pendingIds.contains(t.id)) {
                        newRecord.isWaiting = true
                    }
                    runtime.taskRecords[t.id] = newRecord
                    continue
                }
                if (record.task !== t) {
                    throw RuntimeException("Multiple different tasks are not allowed to contain the same id (${t.id})!")
                }
            }
        } else {
            val visited = linkedSetOf(realTask)
            runtime.bindDependencies(realTask, visited)
        }
        anchorManager.pendingIds.apply {
            // Anchors with a record stay and get setPriorityRecursively on their task. Ids with no
            // record, such as a mistyped anchor id, are logged as not found and dropped.
            removeAll {
                if (anchorManager.taskRecords[it] != null) {
                    TaskScheduler.setPriorityRecursively(anchorManager.getRecord(it)?.task)
                    false
                } else {
                    LightingLoggerHolder.logger.w("anchor \"$it\" no found !")
                    true
                }
            }
        }
        var hasAnchor = false
        // hasAnchor stays false when anchorsEnabled is false, so neither anchor log line is
        // written.
        if (anchorsEnabled) {
            with(StringBuilder()) {
                hasAnchor = anchorManager.pendingIds.isNotEmpty()
                if (hasAnchor) {
                    append("has some anchors！( ")
                    for (id in anchorManager.pendingIds)
                        append("\"$id\" ")
                    append(")")
                } else {
                    append("has no any anchor！")
                }
                LightingLoggerHolder.logger.d("LIGHTING_DETAIL", toString())
            }
        }
        // The main task is started before runLoop, and the final log line is written only once
        // runLoop has returned.
        realTask.start()
        anchorManager.runLoop()
        if (hasAnchor && anchorsEnabled) {
            LightingLoggerHolder.logger.d("LIGHTING_DETAIL", "All anchors were released！")
        }
    }
}
