/*
 * Tracks in-flight image loads by controller id, then logs and reports the ones still unfinished
 * after a slow-load threshold. Fresco's status callbacks create or update a PerfData entry stamped
 * with the time of its first status. onProducerLoadUpdate records which producer and thread last
 * touched that load. reportPerfData walks the shared map, drops entries whose status is SUCCESS,
 * CANCELED or ERROR, and for unfinished ones older than DuImageGlobalConfig.slowLoadingThreshold
 * logs details, removes them and sends one DuBpm report. Each callback does its map work inside a
 * block passed to ApmRequestListener.execute.
 */
package com.torveria.duapp.libs.duimageloaderview.apm

import android.os.Looper
import com.facebook.common.logging.FLog
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.info.ImageLoadStatus
import com.facebook.drawee.backends.pipeline.info.ImagePerfData
import com.facebook.drawee.backends.pipeline.info.ImagePerfDataListener
import com.facebook.drawee.backends.pipeline.info.VisibilityState
import com.torveria.duapp.libs.duimageloaderview.util.DecodeExecutorStats
import com.torveria.duapp.libs.duimageloaderview.util.decodeWaits
import com.facebook.imagepipeline.producers.ApmRequestListener
import com.torveria.duapp.libs.duapm2.aop.ThreadGetStackTraceNpeAvoid
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.CallerContextEntity
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig
import java.util.concurrent.ConcurrentHashMap

object DuImagePerfDataListener : ImagePerfDataListener {

    /**
     * Keyed by controllerId. An entry leaves only through reportPerfData, either because its load
     * finished or because it was reported as slow, so unfinished fast loads stay until a later
     * report call.
     */
    val perfDataById = ConcurrentHashMap<String, PerfData>(10)
    /**
     * Process-wide latch: once set in reportPerfData it is never cleared, so at most one thread
     * stack dump is taken per process.
     */
    var stackDumped = false

    override fun onImageLoadStatusUpdated(imagePerfData: ImagePerfData?, imageLoadStatus: Int) {
        if (imagePerfData == null) {
            return
        }
        // Read outside the block so it marks when this callback was made; only the first status
        // for an id keeps it, so later costs are measured from that first status.
        val time = System.currentTimeMillis()
        ApmRequestListener.execute {
            val submitId = imagePerfData.controllerId
            if (submitId != null) {
                val old = perfDataById[submitId]
                if (old == null) {
                    perfDataById[submitId] = PerfData(imagePerfData, imageLoadStatus, time)
                } else {
                    // A repeat id replaces the perf data and status but keeps the original time
                    // and any producer and thread fields already recorded.
                    perfDataById[submitId]?.imagePerfData = imagePerfData
                    perfDataById[submitId]?.imageLoadStatus = imageLoadStatus
                }
            }
        }
    }

    /**
     * Only logs the visibility change; it reads and writes no stored state.
     */
    override fun onImageVisibilityUpdated(
        imagePerfData: ImagePerfData?,
        imageVisibilityStatus: Int
    ) {
        if (imagePerfData == null) {
            return
        }
        ApmRequestListener.execute {
            val submitId = imagePerfData.controllerId
            val state = when (imageVisibilityStatus) {
                VisibilityState.VISIBLE -> {
                    "VISIBLE"
                }
                VisibilityState.INVISIBLE -> {
                    "INVISIBLE"
                }
                else -> {
                    "UNKNOWN"
                }
            }
            FLog.d("ImagePerf", "submitId:$submitId  $state")
        }
    }

    fun onProducerLoadUpdate(submitId: String?, producerName: String?) {
        // Thread id and name are read before the block so they describe the thread that called
        // this method, not whichever thread runs the block; an id with no map entry yet is
        // ignored.
        val threadId = Thread.currentThread().id
        val threadName = Thread.currentThread().name
        ApmRequestListener.execute {
            if (submitId != null) {
                perfDataById.get(submitId)?.let { perfData ->
                    perfData.curProducerName = producerName
                    perfData.curThreadId = threadId
                    perfData.curThreadName = threadName
                }
            }
        }
    }

    fun reportPerfData() {
        // One timestamp for the whole pass, so every entry's cost is measured against the same
        // instant.
        val reportStartTime = System.currentTimeMillis()
        ApmRequestListener.execute {
            // ConcurrentHashMap lets entries be removed during forEach, and return@forEach moves
            // on to the next entry.
            perfDataById.forEach{ (submitId, perfData) ->
                val state = when (perfData.imageLoadStatus) {
                    ImageLoadStatus.REQUESTED -> "REQUESTED"
                    ImageLoadStatus.ORIGIN_AVAILABLE -> "ORIGIN_AVAILABLE"
                    ImageLoadStatus.INTERMEDIATE_AVAILABLE -> "INTERMEDIATE_AVAILABLE"
                    ImageLoadStatus.SUCCESS -> "SUCCESS"
                    ImageLoadStatus.CANCELED -> "CANCELED"
                    ImageLoadStatus.DRAW -> "DRAW"
                    ImageLoadStatus.ERROR -> "ERROR"
                    else -> "UNKNOWN"
                }
                // Example: an entry first seen at 1000 ms and checked at 3500 ms has cost 2500;
                // with a threshold of 2000 it is slow, while a cost exactly equal to the threshold
                // is not.
                val cost = reportStartTime - perfData.time
                val isSlow = cost > DuImageGlobalConfig.slowLoadingThreshold
                //流程结束 不再上报
                if (perfData.imageLoadStatus == ImageLoadStatus.SUCCESS || perfData.imageLoadStatus == ImageLoadStatus.CANCELED
                    || perfData.imageLoadStatus == ImageLoadStatus.ERROR) {
                    // Finished loads are dropped even when slow, so SUCCESS, CANCELED and ERROR are
                    // never reported.
                    perfDataById.remove(submitId)
                    return@forEach
                }
                // Unfinished loads that are not yet slow stay in the map and are checked again on
                // a later call.
                if (isSlow) {
                    // Both values are computed once and used in the warning log and in the report
                    // parameters.
                    val decodeSize = DecodeExecutorStats.stats.size.toString()
                    val decodeWaitJobs =
                        Fresco.getImagePipelineFactory().imagePipeline.getConfig().executorSupplier.decodeWaits.toString()
                    FLog.w(
                        "ImagePerf",
                        "submitId:$submitId" +
                                " imageStatus:${state}" +
                                "  cost:${cost}" +
                                "  curProducerName: ${perfData.curProducerName}" +
                                "  curThreadName: ${perfData.curThreadName}" +
                                " curThreadId: ${perfData.curThreadId}" +
                                " decodeSize:${decodeSize}" +
                                " decodeWaits:${decodeWaitJobs}" +
                                "  imagePerfData:${perfData.imagePerfData.createDebugString()}"
                    )
                    //移除已经上报过的
                    perfDataById.remove(submitId)
                    // Nullable values become text through toString, so a missing request or
                    // extraData yields the string "null"; only ultimateProducerName and
                    // callerStack fall back to an empty string.
                    val params = mutableMapOf<String, String>()
                    val imageRequest = perfData.imagePerfData.imageRequest
                    params["url"] = imageRequest?.sourceUri.toString()
                    params["imageLoadStatus"] = state
                    params["cost"] = cost.toString()
                    params["height"] = perfData.imagePerfData.extraData?.viewportHeight.toString()
                    params["width"] = perfData.imagePerfData.extraData?.viewportWidth.toString()
                    params["ultimateProducerName"] =  perfData.imagePerfData.ultimateProducerName ?: ""
                    params["shortcutExtras"] =  perfData.imagePerfData.extraData?.shortcutExtras.toString()
                    params["imageExtras"] = perfData.imagePerfData.extraData?.imageExtras.toString()
                    (perfData.imagePerfData.callerContext as? CallerContextEntity)?.let {
                        params["callerStack"] = it.callerStack?.stackTraceToString() ?: ""
                    }
                    params["decodeSize"] = decodeSize
                    params["decodeQueue"] = decodeWaitJobs
                    val curProducerName = perfData.curProducerName ?: ""
                    params["curProducerName"] =  curProducerName
                    // NoUltimatedSlowLoading is chosen when no ultimate producer was set, the last
                    // producer name contains MultiplexProducer and the recorded thread is not the
                    // main thread; other slow loads go to SlowLoadPic. The default thread id of -1
                    // never equals the main thread's id, so it passes that last test.
                    if (perfData.imagePerfData.ultimateProducerName == null
                        && (curProducerName.contains("MultiplexProducer"))
                        && Looper.getMainLooper().thread.id != perfData.curThreadId){
                        var block = ""
                        FLog.w("ImagePerf", "find choose producer stage slowLoading ${DuImageGlobalConfig.enableSlowLoadingStackDump}")
                        if (!stackDumped
                            && DuImageGlobalConfig.enableSlowLoadingStackDump){
                            val threadId = perfData.curThreadId
                            try {
                                FLog.w("BlinkStackDump", "executeDumpPerfThreadStack")
                                // Ids -1 and 0 are skipped, leaving block empty; otherwise the
                                // thread with the matching id has its frames joined one per line,
                                // followed by a blank line.
                                if(threadId != -1L && threadId != 0L){
                                    val allStackTraces = ThreadGetStackTraceNpeAvoid.getAllStackTraces()
                                    for (mutableEntry in allStackTraces.entries) {
                                        if (threadId == mutableEntry.key.id){
                                            val builder = StringBuilder()
                                            for (value in mutableEntry.value){
                                                builder.append(value.toString())
                                                builder.append("\n")
                                            }
                                            builder.append("\n")
                                            block = builder.toString()
                                            break
                                        }
                                    }
                                }
                            }catch (throwable: Throwable){
                                FLog.w("BlinkStackDump", throwable.localizedMessage ?: "")
                            }
                            params["stack"] = block
                            FLog.w("ImagePerf", "NoUltimatedSlowLoading Block Stack: $block")
                            // Set even when no thread matched or the dump threw, so the single
                            // attempt is spent and later reports carry no "stack" entry.
                            stackDumped = true
                        }
                        DuBpm.report(DuBpm.Section.NoUltimatedSlowLoading, params)
                    }else{
                        DuBpm.report(DuBpm.Section.SlowLoadPic, params)
                    }
                }
            }
        }
    }

    /**
     * Mutable record for one load: status and perf data change on Fresco updates, the producer and
     * thread fields on producer updates, while time stays as the first status time.
     */
    class PerfData(
        var imagePerfData: ImagePerfData,
        var imageLoadStatus: Int,
        val time: Long,
    ) {
        var curProducerName: String? = null
        var curThreadName: String? = null
        var curThreadId: Long = -1
        /**
         * Combines all six fields with the usual multiply-by-31 scheme, matching the fields
         * compared in equals; because the fields are mutable, the result changes as the entry is
         * updated.
         */
        override fun hashCode(): Int {
            var result = imagePerfData.hashCode()
            result = 31 * result + imageLoadStatus
            result = 31 * result + time.hashCode()
            result = 31 * result + (curProducerName?.hashCode() ?: 0)
            result = 31 * result + (curThreadName?.hashCode() ?: 0)
            result = 31 * result + curThreadId.hashCode()
            return result
        }

        override fun toString(): String {
            return "PerfData(imagePerfData=$imagePerfData, imageLoadStatus=$imageLoadStatus, time=$time, " +
                    "curProducerName=$curProducerName, curThreadName=$curThreadName, curThreadId=$curThreadId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PerfData) return false
            if (imagePerfData != other.imagePerfData) return false
            if (imageLoadStatus != other.imageLoadStatus) return false
            if (time != other.time) return false
            if (curProducerName != other.curProducerName) return false
            if (curThreadName != other.curThreadName) return false
            if (curThreadId != other.curThreadId) return false
            return true
        }

    }
}
