/*
 * Configures the shared ThreadPoolManager with thresholds from config and with callbacks that wrap
 * its findings in reported events. A marker file in the app's files directory follows the enabled
 * state: onStart deletes it when the task is disabled and creates it otherwise. File errors and
 * the manager's exceptions are sent to BiReporter together with their stack traces.
 */
package com.torveria.duapp.libs.duapm2.task

import app.monitor.ApmHandlerHolder
import com.torveria.duapp.libs.duapm2.info.MainThreadInfo
import com.torveria.duapp.libs.duapm2.model.ThreadPoolBlockEvent
import com.torveria.duapp.libs.duapm2.model.ThreadPoolIdleEvent
import com.torveria.peldalio.threadpool.canary.ThreadPoolManager
import app.file.FileUtils
import logging.Logger2
import app.report2.BiReporter
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer

class ThreadPoolTask : ApmTask<MainThreadInfo>() {

    override fun getTaskName(): String {
        return "threadPoolMonitor"
    }


    override fun onStart() {
        synchronized(this) {
        }

        // 监控开关标记文件
        val openFile = File(application?.filesDir, "threadPoolMonitorOpen")
        // When disabled, the marker is removed and the manager is left unconfigured. A failed
        // deletion is reported, not thrown.
        if (!isEnabled()) {
            try {
                FileUtils.deleteFile(openFile)
            } catch (e: Throwable) {
                reportException(e)
            }
            return
        }

        try {
            // A creation error is only reported, so the manager is still configured if the marker
            // cannot be written.
            if (!openFile.exists()) {
                openFile.createNewFile()
            }
        } catch (e: Throwable) {
            reportException(e)
        }

        Logger2.tag("ThreadPoolCanary").log("threadPool monitor enable")
        ThreadPoolManager.apply {
            // Each threshold falls back to its literal default when its key is absent. For
            // example, idleTimeout defaults to 60000 ms.
            completedTaskThreshold = config.getExtraLong("completedTaskThreshold", 30)
            taskBundleThreshold = config.getExtraLong("taskBundleThreshold", 5000)
            taskBlockThreshold = config.getExtraLong("taskBlockThreshold", 20000)
            waitTimeoutThreshold = config.getExtraLong("waitTimeoutThreshold", 20000)
            waitTaskThreshold = config.getExtraLong("waitTaskThreshold", 30)
            workerThreshold = config.getExtraLong("workerThreshold", 30)
            pendingTaskThreshold = config.getExtraLong("pendingTaskThreshold", 100)
            blockReportInterval = config.getExtraLong("blockReportInterval", 20000)
            maxThreadAvgIdleThreshold = config.getExtraLong("maxThreadAvgIdleThreshold", 600000)
            maxPoolAvgIdleThreshold = config.getExtraLong("maxPoolAvgIdleThreshold", 300000)
            idleTimeout = config.getExtraLong("idleTimeout", 1000 * 60)
            looper = ApmHandlerHolder.SingletonHolder.INSTANCE.handler.looper
            collectThreadPoolInfoCallback = {
                val event = ThreadPoolBlockEvent(it)
                reportEvent(event)
            }
            collectIdleInfoCallback = {
                val event = ThreadPoolIdleEvent(it)
                reportEvent(event)
            }
            exceptionCallback = { e ->
                reportException(e)
            }
        }
    }

    private fun reportException(e: Throwable) {
        BiReporter.reportError(null, "ThreadPoolMonitor", e.toString(), stackTraceToString(e))
    }

    /**
     * Nothing is undone here: the manager keeps its settings and callbacks, and the marker file
     * stays.
     */
    override fun onStop() {
        synchronized(this) {
        }
    }

    companion object {
        @JvmStatic
        fun stackTraceToString(e: Throwable): String {
            // Closing a StringWriter has no effect on its contents, so the text can still be read
            // after the finally block closes it.
            val writer: Writer = StringWriter()
            try {
                e.printStackTrace(PrintWriter(writer))
            } finally {
                try {
                    writer.close()
                } catch (ex: IOException) {
                    // ignore
                }
            }
            return writer.toString()
        }
    }
}
