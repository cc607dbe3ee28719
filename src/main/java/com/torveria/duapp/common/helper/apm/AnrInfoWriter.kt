/*
 * Turns a crash-reporting callback into extra diagnostic sections appended to the tombstone and
 * ANR files. onRetry reads the running "anr_v2" AnrTask and stores a stack sample and a raster of
 * timed events in two fields. onTombstonePath writes device, startup, runtime-attribute and
 * main-thread stack sections, then those stored fields, and then clears them, so onRetry must run
 * first for the raster and sample to appear. onAnrPath adds this process's not-responding error
 * state. Each section is a blank-line-separated "name:" block built by the private helpers at the
 * bottom.
 */
package com.torveria.duapp.common.helper.apm

import android.app.Application
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.os.SystemClock
import app.apm.ApmErrors
import com.torveria.duapp.common.helper.apm.TombstoneFile.TombstoneFileFactory
import app.apm.DeflateCompressor
import app.apm.StartupInfoCollector
import app.apm2.ApmClient
import app.appstate.AppStateMonitor
import app.monitor.JavaStackSampler
import com.torveria.duapp.libs.duapm2.aop.ThreadGetStackTraceNpeAvoid
import com.torveria.duapp.libs.duapm2.helper.ReflectUtils
import com.torveria.duapp.libs.duapm2.info.BlockStackInfo
import com.torveria.duapp.libs.duapm2.info.TimedEvent
import com.torveria.duapp.libs.duapm2.model.StartupReasonInfo
import com.torveria.duapp.libs.duapm2.task.AnrTask
import crash.CrashEventListener
import java.io.RandomAccessFile
import org.json.JSONArray
import org.json.JSONObject

class AnrInfoWriter(val application: Application) : CrashEventListener {

    /**
     * Set by onRetry and read once by onTombstonePath, which then resets both fields to null.
     */
    var stackSampleInfo: BlockStackInfo? = null
    var rasterInfos: ArrayList<TimedEvent>? = null

    override fun onRetry() {

        // With no running "anr_v2" task both fields are cleared, so data from an earlier ANR is
        // not written again.
        val task = ApmClient.getInstance().engine?.runningTasks?.get("anr_v2") as AnrTask?
        if (task != null) {
            this.stackSampleInfo = JavaStackSampler.getSampleInfo(task.timeoutMs)

            val list = ArrayList<TimedEvent>()
            list.addAll(task.watchdog.events)

            val currentTimeMillis = SystemClock.elapsedRealtime()
            val startTime = task.startTime
            // Adds the message being handled now, with duration equal to the current boot-clock
            // time minus task.startTime; for example, a start of 1000 and a current time of 6000
            // give 5000 ms.
            list.add(
                TimedEvent(
                    startTime, task.currentMessage,
                    2,
                    -1, currentTimeMillis - startTime, -1
                )
            )

            val waitMsgs = ArrayList<TimedEvent>()
            try {
                // On M and older the queue comes from the Looper's mQueue field by reflection;
                // newer releases return it from Looper.getQueue.
                val queue =
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        ReflectUtils.wrap(Looper.getMainLooper()).getFieldValue("mQueue").`object` as MessageQueue
                    } else {
                        Looper.getMainLooper().queue
                    }
                // Walks the pending-message linked list through the mMessages and next fields, up
                // to maxWaitMsg entries (default 100); with 250 queued messages, only the first
                // 100 are added.
                var msg = ReflectUtils.wrap(queue).getFieldValue("mMessages").`object` as Message?
                var maxWaitMsg = task.config.getExtraLong("maxWaitMsg", 100L)
                while (msg != null && maxWaitMsg-- > 0) {
                    waitMsgs.add(TimedEvent(-1, msg.toString(), 3, 2, -1, -1))
                    msg = ReflectUtils.wrap(msg).getFieldValue("next").`object` as Message?
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ApmErrors.reportWithTag("anr_v2", "obtainWaitMsgFailed", e)
            }
            // If reflection fails partway, the messages read before the failure are still kept.
            list.addAll(waitMsgs)

            this.rasterInfos = list
        } else {
            this.stackSampleInfo = null
            this.rasterInfos = null
        }
    }

    override fun onLogPath(path: String) {
    }

    override fun onTombstonePath(path: String) {
        // When open returns null nothing is written, but the fields are still cleared below.
        TombstoneFileFactory.open(path)?.run {
            // Each writeFileContent call writes one block and ignores write errors, so later
            // sections are still tried.
            file.writeFileContent { CrashReportHelper.appendDiagnosticInfo(this) }

            file.writeFileContent {
                appendStringParam("isForeground", if (AppStateMonitor.processState.isForeGround()) "1" else "0")
                // A null value drops this section when no debugger is attached.
                appendStringParam("isDebuggerConnected", if (Debug.isDebuggerConnected()) "1" else null)
                // Wall-clock and boot-clock readings are taken together, so the two clocks can be
                // matched.
                appendLongParam("timeScaleDateTime", System.currentTimeMillis())
                appendLongParam("timeScaleBootTime", SystemClock.elapsedRealtime())

                try {
                    val task = ApmClient.getInstance().engine?.runningTasks?.get("anr_v2") as AnrTask?
                    //append start up info
                    if (task != null && task.collectStartInfo) {
                        val info = StartupInfoCollector.collectStartupInfo(task.application)
                        // The EMPTY result skips the startup section, and an empty intent action
                        // is left out.
                        if (info != StartupReasonInfo.EMPTY) {
                            append("\n\n")
                            append("startReason").append(":\n").append(info.startReason).append("\n\n")
                            append("\n\n")
                            append("startType").append(":\n").append(info.startType).append("\n\n")
                            info.intentAction?.let {
                                if (it.isNotEmpty()) {
                                    append("\n\n")
                                    append("startIntentAction").append(":\n").append(it).append("\n\n")
                                }
                            }
                        }
                    }
                }catch (e:Throwable){
                    ApmErrors.reportException("anrTask", e)
                }
            }

            //append runtime attrs
            val runtimeAttrs = JSONObject()
            // Only attributes whose keys start with "anr_" are kept, and a put that fails skips
            // just that key.
            ApmClient.getInstance().getRuntimeAttrs()
                .filterKeys { it.startsWith("anr_") }
                .forEach { (key, value) ->
                    kotlin.runCatching { runtimeAttrs.put(key, value) }
                }
            file.writeFileContent { appendStringParam("runtimeAttrsBlock", runtimeAttrs.toString()) }

            //append stacks
            file.writeFileContent {
                append("\n\nstack:\n")
                // Main-thread stack at the time this callback runs, one frame per line.
                val stackTrace = ThreadGetStackTraceNpeAvoid.getStackTrace(Looper.getMainLooper().thread)
                for (stack in stackTrace) {
                    append(stack)
                    append("\n")
                }
                append("\n\n")
            }

            //append raster info
            rasterInfos?.let { mEvents ->
                kotlin.runCatching {
                    val eventObjs = ArrayList<Any?>(mEvents.size)
                    for (event in mEvents) {
                        eventObjs.add(event.toJson())
                    }
                    JSONArray(eventObjs)
                }.fold({ mEventsArray ->
                    file.writeFileContent {
                        appendStringParam("raster", mEventsArray.toString())
                    }
                }, {})

            }

            //append sample info
            stackSampleInfo?.run {

                file.writeFileContent {
                    // The flame graph is deflate-compressed before it is written.
                    appendStringParam("compressedFlameGraph", DeflateCompressor.compress(flameGraph))
                    appendLongParam("stackSampleInterval", sampleInterval)
                    appendStringParam("stackTimes", stackTimes)
                    appendLongParam("startSampleTime", startSampleTime)
                }
            }

            close()
        }

        // Cleared whether or not the file opened, so the next report starts empty.
        stackSampleInfo = null
        rasterInfos = null
    }

    override fun onAnrPath(path: String) {

        TombstoneFileFactory.open(path)?.run {


            kotlin.runCatching {
                var activityManager: ActivityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // processesInErrorState may be null; this picks the entry for this pid whose
                // condition is NOT_RESPONDING.
                var processInErrorState=activityManager.processesInErrorState?.firstOrNull(){
                    val myPid = android.os.Process.myPid()
                    it.pid == myPid && it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                }
                processInErrorState?.let {
                    JSONObject()
                            .put("pid",it.pid)
                            .put("uid",it.uid)
                            .put("tag",it.tag)
                            .put("shortMsg",it.shortMsg)
                            .put("longMsg",it.longMsg)
                }
            }.onSuccess { jsonObject ->
                file.writeFileContent {
                    // A null object, when no matching entry exists, makes appendStringParam skip
                    // the section; a failed lookup writes nothing.
                    appendStringParam("processErrorStateBlock", jsonObject?.toString())
                }
            }
            close()
        }
    }

    override fun onFailure(message: String) {
    }
}

/** Builds a block with [block] and writes it to the file as UTF-8, ignoring write failures. */
private inline fun RandomAccessFile.writeFileContent(block: StringBuilder.() -> Unit) {
    val content = StringBuilder().apply(block).toString()
    kotlin.runCatching { write(content.toByteArray(Charsets.UTF_8)) }
}

/** Appends a "name:" section with [value]; skipped when [value] is null or empty. */
private fun StringBuilder.appendStringParam(name: String, value: String?) {
    // For example, a name of "raster" with value "[...]" produces "\n\nraster:\n[...]\n\n".
    if (!value.isNullOrEmpty()) {
        append("\n\n").append(name).append(":\n").append(value).append("\n\n")
    }
}

/** Appends a "name:" section with [value]. */
private fun StringBuilder.appendLongParam(name: String, value: Long) {
    append("\n\n").append(name).append(":\n").append(value).append("\n\n")
}
