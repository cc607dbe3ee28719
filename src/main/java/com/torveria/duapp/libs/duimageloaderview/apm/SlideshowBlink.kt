/*
 * Times each image load from two sides and flags loads that stall after submission. Fresco
 * producer callbacks fill a LoadInfo's request data and per-producer ProducerInfo entries, and
 * view-level onLoad* callbacks fill its submitInfo; both find the same LoadInfo because both key
 * it by the caller context's hashCode. onIntermediate links LoadInfos into an LRU cache by
 * suffix-stripped URL, pairing a preload with a later load of the same image, and startTrace reads
 * that pair back into an ImgLoadProgress2. Separately, onLoadSuccess opens a RequestRecord per
 * caller context, and onFlush reports batches of records that stayed open longer than
 * expireMillis.
 */
package com.torveria.duapp.libs.duimageloaderview.apm

import androidx.annotation.Keep
import com.facebook.common.logging.FLog
import com.facebook.drawee.backends.pipeline.Fresco
import com.torveria.duapp.libs.duimageloaderview.util.DecodeExecutorStats
import com.torveria.duapp.libs.duimageloaderview.util.decodeWaits
import com.facebook.imagepipeline.producers.ProducerContext
import com.torveria.duapp.libs.duapm2.aop.ThreadGetStackTraceNpeAvoid
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.CallerContextEntity
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig
import com.torveria.duapp.libs.duimageloaderview.util.ReentrantLRUCache
import com.torveria.duapp.libs.duimageloaderview.util.TimeFormatter
import com.torveria.duapp.libs.duimageloaderview.util.UrlUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONArray
import org.json.JSONObject

/**
 * maxRecords and expireMillis drive onFlush reporting, enabled gates all LoadInfo collection but
 * not the records map, and cacheEnabled gates the URL cache writes in onIntermediate.
 */
class SlideshowBlink(
    val maxRecords: Int,
    val expireMillis: Long,
    val enabled: Boolean,
    val cacheEnabled: Boolean
) : ApmEventListener {

    /**
     * Returns -2 for null info and -1 when the submit time or the end time is unset (0 or less);
     * otherwise end minus submit, where end is imageSetTime or, before the image is set, the
     * current time. Example: onSubmitTime 1000, imageSetTime 0, now 1500 gives 500.
     */
    fun computeCost(info: LoadInfo?): Long {
        return info?.let { loadInfo ->
            val endTime = if (loadInfo.submitInfo.imageSetTime > 0) {
                loadInfo.submitInfo.imageSetTime
            } else {
                System.currentTimeMillis()
            }
            val startTime = loadInfo.submitInfo.onSubmitTime
            if (endTime > 0 && startTime > 0) {
                endTime - startTime
            } else {
                -1
            }
        } ?: -2
    }

    /**
     * Keyed by a hashCode string of the caller context, or of the producer context when no
     * CallerContextEntity is present; only onTrimMemory empties it.
     */
    private val loadInfos = ConcurrentHashMap<String, LoadInfo>()
    /**
     * Keyed by URL with its suffix stripped; writers take its write lock and skip the write while
     * the cache is disabled.
     */
    private val imageCache = ReentrantLRUCache<String, ImageLoadInfo>()
    /**
     * Keyed by the caller context hashCode; an entry lives from onLoadSuccess until onLoadStart,
     * onLoadCancel or expiry in onFlush.
     */
    private val records = ConcurrentHashMap<String, RequestRecord>()
    /**
     * A copy-on-write set, so onFlush can iterate it while listeners are added or removed.
     */
    @JvmField
    val listeners = CopyOnWriteArraySet<BlinkListener>()

    private val reporter = BlinkTrackSink()

    /**
     * On a miss it first tries to reuse the LoadInfo cached for the URL whose hash matches, else
     * starts a new one; the id and justRequest fields are then filled only while unset, so the
     * first caller to supply each value wins.
     */
    private fun getOrCreateLoadInfo(
        requestId: String? = null, url: String?, submitId: String? = null,
        hash: String,
        justRequest: Boolean? = null
    ): LoadInfo {
        var loadInfo = loadInfos[hash]
        if (loadInfo == null) {
            // A null URL is looked up as the empty string.
            val imageCacheInfo = imageCache[UrlUtils.stripUrlSuffix(url ?: "")]
            loadInfo = imageCacheInfo?.matchLoadInfo(justRequest, hash) ?: LoadInfo()
            loadInfo.hash = hash
            // If another thread inserted first, putIfAbsent returns that instance and this one is
            // dropped, so all callers share one LoadInfo per hash.
            loadInfo = loadInfos.putIfAbsent(hash, loadInfo) ?: loadInfo
        }
        if (loadInfo.requestId.isEmpty() && requestId != null) {
            loadInfo.requestId = requestId
        }
        if (loadInfo.submitId.isEmpty() && submitId != null) {
            loadInfo.submitId = submitId
        }
        if (loadInfo.justRequest == null && justRequest != null) {
            loadInfo.justRequest = justRequest
        }
        return loadInfo
    }

    /**
     * One ProducerInfo per producer name, created on first use and stored in the LoadInfo's map.
     */
    private fun getOrCreateProducerInfo(loadInfo: LoadInfo, name: String): ProducerInfo {
        var producerInfo = loadInfo.producer[name]
        if (producerInfo == null) {
            producerInfo = ProducerInfo()
            loadInfo.producer[name] = producerInfo
        }
        return producerInfo
    }

    /**
     * Clears only the URL cache, under its write lock; loadInfos and records are left as they are.
     */
    override fun onReset() {
        val lock = imageCache.lock
        try {
            lock.writeLock().lock()
            if (!imageCache.disabled.get()) {
                imageCache.map.clear()
            }
        } finally {
            lock.writeLock().unlock()
        }
    }

    /**
     * Returns a one-element list whose element is the live values view of loadInfos.
     */
    override fun getEvents(): List<Any> =
        mutableListOf(loadInfos.values)

    /**
     * The key is looked up in the URL cache as given. With no cached pair the result is marked
     * finished and carries the cache size; a preload target is timed from its request fields; any
     * other target from its submitInfo. Both loads of the pair are then attached to the detail
     * info.
     */
    override fun startTrace(key: String): ImgLoadProgress2 {
        val progress = ImgLoadProgress2(imgLoadDetailInfo = ImgLoadDetail2())
        val imgLoadInfo = imageCache[key]?.targetLoadInfo()
        val targetLoadInfo = imgLoadInfo?.first
        when {
            // The read lock makes the size read consistent with concurrent writers.
            targetLoadInfo == null -> {
                val lock = imageCache.lock
                progress.lruCacheUsedCapacity = try {
                    lock.readLock().lock()
                    imageCache.map.size
                } finally {
                    lock.readLock().unlock()
                }
                progress.isFinished = true
            }

            // An unfinished preload is timed up to now: start 1000, finishTime 0, now 1800 gives
            // totalCost 800.
            targetLoadInfo.justRequest == true -> {
                val isFinish = targetLoadInfo.request.finishTime > 0
                progress.isFinished = isFinish
                progress.totalCost =
                    (if (isFinish) targetLoadInfo.request.finishTime else System.currentTimeMillis()) - targetLoadInfo.request.startTime
                progress.finishTime = targetLoadInfo.request.finishTime
            }

            else -> {
                // Counts as finished only once onLoadStart has set the state to "Success".
                progress.isFinished = targetLoadInfo.submitInfo.state == "Success"
                progress.totalCost = computeCost(targetLoadInfo)

                progress.imgLoadDetailInfo?.let {
                    val throwable = targetLoadInfo.submitInfo.throwable
                    if (throwable != null) {
                        it.errorDetail = throwable.toString()
                    }
                    it.state = targetLoadInfo.submitInfo.state
                }
                progress.finishTime = targetLoadInfo.submitInfo.imageSetTime
            }
        }
        if (targetLoadInfo != null) {
            progress.imgLoadDetailInfo?.also {
                it.loadInfo = targetLoadInfo
                it.anotherInfo = imgLoadInfo?.second
            }
            // realImgCost comes from whichever load of the pair is a non-preload, checking the
            // first entry before the second.
            if (targetLoadInfo.justRequest == false) {
                progress.realImgCost = computeCost(targetLoadInfo)
            } else if (imgLoadInfo?.second?.justRequest == false) {
                progress.realImgCost = computeCost(imgLoadInfo?.second)
            }
        }
        progress.imgLoadDetailInfo?.also {
            // Stays empty when no LoadInfo was attached above.
            it.backupUrl = (it.loadInfo as? LoadInfo)?.request?.backupUrl ?: ""
        }
        return progress
    }

    /**
     * Logs each LoadInfo whose submit state is neither "Success" nor "Cancel" and whose submit
     * finishTime differs from onSubmitTime, then drops all entries. Example: state "submit",
     * onSubmitTime 1000, finishTime 0 differ and are logged; entries never submitted have both at
     * 0 and are skipped.
     */
    override fun onTrimMemory() {
        val curTime = System.currentTimeMillis()
        loadInfos.filter {
            it.value.submitInfo.state != "Success"
        }.filter {
            it.value.submitInfo.state != "Cancel"
        }.filter {
            it.value.submitInfo.finishTime - it.value.submitInfo.onSubmitTime != 0L
        }.forEach {
            val key = it.key
            val value = it.value
            FLog.w(
                "SlideshowBlink",
                "[预加载:${value.justRequest}" +
                        "  DiskNervous:false submitId:${value.submitId} requestId:${value.requestId}" +
                        "  ==> LoadInfo:${value}" +
                        "\ncur:${curTime}  ]"
            )
        }
        loadInfos.clear()
    }

    /**
     * Producer callbacks use this; with a CallerContextEntity it keys by that context's hashCode
     * and URL and backfills request.url if still empty, otherwise it keys by the producer context
     * with the source URI and leaves justRequest null.
     */
    private fun getLoadInfo(producerContext: ProducerContext): LoadInfo {
        return if (producerContext.callerContext is CallerContextEntity) {
            (producerContext.callerContext as CallerContextEntity).let {
                getOrCreateLoadInfo(
                    producerContext.id,
                    it.requestUrl,
                    hash = producerContext.callerContext.hashCode().toString(),
                    justRequest = it.justRequest
                ).apply {
                    if (this.request.url.isEmpty()) {
                        this.request.url = it.requestUrl
                    }
                }
            }
        } else {
            getOrCreateLoadInfo(
                producerContext.id,
                producerContext.imageRequest.sourceUri.toString(),
                hash = producerContext.hashCode().toString()
            )
        }
    }

    /**
     * Same keying as getLoadInfo without the URL backfill; onRequestStart sets the URL itself.
     */
    private fun getRequestLoadInfo(producerContext: ProducerContext): LoadInfo {
        return if (producerContext.callerContext is CallerContextEntity) {
            (producerContext.callerContext as CallerContextEntity).let {
                getOrCreateLoadInfo(
                    producerContext.id,
                    it.requestUrl,
                    hash = producerContext.callerContext.hashCode().toString(),
                    justRequest = it.justRequest
                )
            }
        } else {
            getOrCreateLoadInfo(
                producerContext.id,
                producerContext.imageRequest.sourceUri.toString(),
                hash = producerContext.hashCode().toString()
            )
        }
    }

    /**
     * Stamps the request start and, for a CallerContextEntity, copies page and URL, taking
     * backupUrl only when it is non-empty so an earlier value is kept.
     */
    override fun onRequestStart(producerContext: ProducerContext) {
        if (!enabled) {
            return
        }
        getRequestLoadInfo(producerContext).apply {
            this.request.startTime = System.currentTimeMillis()
            if (producerContext.callerContext is CallerContextEntity) {
                this.request.page = (producerContext.callerContext as CallerContextEntity).page
                this.request.url = (producerContext.callerContext as CallerContextEntity).requestUrl
                (producerContext.callerContext as CallerContextEntity).backupUrl?.also {
                    if (it.isNotEmpty()) {
                        this.request.backupUrl = it
                    }
                }
            }
            this.request.hash = producerContext.hashCode()
        }
    }

    /**
     * Marks the request ended as "Cancel" with the current time.
     */
    override fun onRequestCancellation(producerContext: ProducerContext) {
        if (enabled) {
            getRequestLoadInfo(producerContext).apply {
                this.request.finishTime = System.currentTimeMillis()
                this.request.state = "Cancel"
                this.request.hash = producerContext.hashCode()
            }
        }
    }

    /**
     * Marks the request ended as "Success" with the current time.
     */
    override fun onRequestSuccess(producerContext: ProducerContext) {
        if (!enabled) {
            return
        }
        getRequestLoadInfo(producerContext).apply {
            this.request.finishTime = System.currentTimeMillis()
            this.request.state = "Success"
            this.request.hash = producerContext.hashCode()
        }
    }

    /**
     * Stamps a request finish time now with state "Failure".
     */
    override fun onRequestSubmit(producerContext: ProducerContext) {
        if (!enabled) {
            return
        }
        getRequestLoadInfo(producerContext).apply {
            this.request.finishTime = System.currentTimeMillis()
            this.request.state = "Failure"
            this.request.hash = producerContext.hashCode()
        }
    }

    /**
     * Stores the given time as this producer's finishTime with state "Failure" and merges any
     * extra values into its map.
     */
    override fun onProducerStart(
        producerContext: ProducerContext,
        type: String,
        extra: Map<String, String>?,
        time: Long
    ) {
        if (!enabled) {
            return
        }
        getOrCreateProducerInfo(getLoadInfo(producerContext), type).apply {
            this.finishTime = time
            this.state = "Failure"
            this.hash = producerContext.hashCode()
            if (extra != null) {
                this.extra.putAll(extra)
            }
        }
    }

    /**
     * Only records the producer type as the LoadInfo's imageOrigin.
     */
    override fun onProducerCancel(producerContext: ProducerContext, type: String) {
        if (!enabled) {
            return
        }
        getLoadInfo(producerContext).apply {
            this.imageOrigin = type
        }
    }

    /**
     * Runs the default handling, then for DecodeProducer events of a CallerContextEntity stores
     * the time under status-named keys; status "start" writes "startTime" formatted and
     * "startSysTime" raw. The debug log runs even when collection is disabled.
     */
    override fun onProducerEvent(
        producerContext: ProducerContext,
        type: String,
        status: String,
        time: Long
    ) {
        ApmEventListener.Defaults.onProducerEvent(this, producerContext, type, status, time)
        if (type != "DecodeProducer") {
            return
        }
        val callerContext = producerContext.callerContext
        if (callerContext is CallerContextEntity) {
            val logRegionTime = TimeFormatter.formatTime(time)
            if (enabled) {
                getLoadInfo(producerContext).apply {
                    getOrCreateProducerInfo(this, type).run {
                        extra["${status}Time"] = TimeFormatter.formatTime(time)
                        extra["${status}SysTime"] = time
                    }
                }
            }
            if (DuImageGlobalConfig.debugState.debugEnabled) {
                FLog.w("decodeEvent", "$status : ${callerContext.requestUrl} time: $logRegionTime")
            }
        }
    }

    /**
     * Stores the given time as this producer's finishTime with state "Success" and merges extra
     * values.
     */
    override fun onProducerFinish(
        producerContext: ProducerContext,
        type: String,
        extra: Map<String, String>?,
        time: Long
    ) {
        if (!enabled) {
            return
        }
        val loadInfo = getLoadInfo(producerContext)
        val payload = loadInfo.request.url
        getOrCreateProducerInfo(loadInfo, type).apply {
            this.finishTime = time
            this.state = "Success"
            this.hash = producerContext.hashCode()
            if (extra != null) {
                this.extra.putAll(extra)
            }
        }
    }

    /**
     * Stores the given time as this producer's finishTime with state "Cancel" and merges extra
     * values.
     */
    override fun onProducerResult(
        producerContext: ProducerContext,
        type: String,
        extra: Map<String, String>?,
        time: Long
    ) {
        if (!enabled) {
            return
        }
        getOrCreateProducerInfo(getLoadInfo(producerContext), type).apply {
            this.finishTime = time
            this.state = "Cancel"
            this.hash = producerContext.hashCode()
            if (extra != null) {
                this.extra.putAll(extra)
            }
        }
    }

    /**
     * Logs network fetches regardless of enabled. With the cache on, it files the LoadInfo under
     * its stripped request URL: the preload slot keeps its first LoadInfo, while the attach slot
     * takes each later non-preload. It then records the producer start time, the only place
     * ProducerInfo.startTime is set.
     */
    override fun onIntermediate(producerContext: ProducerContext, type: String, startTime: Long) {
        if (producerContext.callerContext is CallerContextEntity) {
            val callerContext = producerContext.callerContext as CallerContextEntity
            if (type == "NetworkFetchProducer") {
                FLog.w("ImageNetLog", "NetworkFetchProducer-${callerContext.requestUrl}")
            }
        }
        if (!enabled) {
            return
        }
        val loadInfo = getLoadInfo(producerContext)
        if (cacheEnabled) {
            val url = UrlUtils.stripUrlSuffix(loadInfo.request.url)
            // An existing cache entry is updated in place, otherwise a new one is built before the
            // locked write.
            val imageLoadInfo = (imageCache[url] ?: ImageLoadInfo()).apply {
                if (loadInfo.justRequest == true) {
                    this.preloadInfo = this.preloadInfo ?: loadInfo
                } else {
                    this.attachLoadInfo = loadInfo
                }
            }
            val lock = imageCache.lock
            try {
                lock.writeLock().lock()
                if (!imageCache.disabled.get()) {
                    imageCache.map[url] = imageLoadInfo
                }
            } finally {
                lock.writeLock().unlock()
            }
        }
        getOrCreateProducerInfo(loadInfo, type).apply {
            this.startTime = startTime
            this.hash = producerContext.hashCode()
        }
    }

    /**
     * Marks the submitted load as "Failure" with its error, and updates the open record if one
     * exists even when collection is disabled.
     */
    override fun onLoadError(url: String?, callerContext: CallerContextEntity, error: Throwable?) {
        if (enabled) {
            getCallerLoadInfo(url, callerContext).apply {
                this.submitInfo.finishTime = System.currentTimeMillis()
                this.submitInfo.state = "Failure"
                this.submitInfo.throwable = error
            }
        }
        records[callerContext.hashCode().toString()]?.apply {
            this.finishTime = System.currentTimeMillis()
            this.state = "Failure"
            this.throwable = error
        }
    }

    /**
     * Stamps finish and image-set times with state "Success" and closes the record, so a started
     * load is never reported as expired.
     */
    override fun onLoadStart(url: String?, callerContext: CallerContextEntity) {
        if (enabled) {
            getCallerLoadInfo(url, callerContext).apply {
                this.submitInfo.finishTime = System.currentTimeMillis()
                this.submitInfo.imageSetTime = System.currentTimeMillis()
                this.submitInfo.state = "Success"
            }
        }
        records.remove(callerContext.hashCode().toString())
    }

    /**
     * Begins submit timing with state "submit" and opens a fresh RequestRecord, replacing any
     * earlier one for the same caller context; the record's submitId holds the url argument.
     */
    override fun onLoadSuccess(url: String?, callerContext: CallerContextEntity) {
        if (enabled) {
            getCallerLoadInfo(url, callerContext).apply {
                this.submitInfo.onSubmitTime = System.currentTimeMillis()
                this.submitInfo.page = callerContext.page
                this.submitInfo.url = callerContext.requestUrl
                this.submitInfo.state = "submit"
            }
        }
        records[callerContext.hashCode().toString()] = RequestRecord().apply {
            this.submitTime = System.currentTimeMillis()
            this.url = callerContext.requestUrl
            this.page = callerContext.page
            this.state = "submit"
            this.submitId = url
        }
    }

    /**
     * A load already ended as "Failure" or "Success" keeps that state; others become "Cancel", and
     * the record is closed either way.
     */
    override fun onLoadCancel(url: String?, callerContext: CallerContextEntity) {
        if (enabled) {
            getCallerLoadInfo(url, callerContext).apply {
                if (this.submitInfo.state != "Failure" && this.submitInfo.state != "Success") {
                    this.submitInfo.finishTime = System.currentTimeMillis()
                    this.submitInfo.state = "Cancel"
                }
            }
        }
        records.remove(callerContext.hashCode().toString())
    }

    /**
     * Records still open more than expireMillis after submission are removed; they are reported
     * only when more than maxRecords expire in one flush. With maxRecords 5, six expired records
     * are reported, five are dropped silently.
     */
    override fun onFlush() {
        val curTime = System.currentTimeMillis()
        val expiredRecords = records.filter {
            curTime - it.value.submitTime > expireMillis
        }
        expiredRecords.forEach {
            records.remove(it.key)
        }
        if (expiredRecords.size > maxRecords) {
            val event = HashMap<String, String>()
            event["totalSize"] = expiredRecords.values.size.toString()
            val failureRecords = expiredRecords.filter {
                it.value.state == "Failure"
            }
            event["FailureSize"] = failureRecords.size.toString()
            // Every expired record not in "Failure" is counted as running.
            event["RunningSize"] = (expiredRecords.values.size - failureRecords.size).toString()
            val array = JSONArray()
            val now = System.currentTimeMillis()
            expiredRecords.values.forEach {
                val json = JSONObject()
                json.put("submitId", it.submitId)
                json.put("url", it.url)
                val cost = it.finishTime - it.submitTime
                // still running records have no finish time yet
                val cost2 = if (cost < 0) now - it.submitTime else cost
                json.put("cost", cost)
                json.put("cost2", cost2)
                json.put("state", it.state)
                json.put("page", it.page)
                json.put("throwable", it.throwable.toString())
                array.put(json)
            }
            // Strips every backslash from the JSON text, including those of escaped characters.
            event["value"] = array.toString().replace("\\", "")
            val curTimeStr = try {
                SimpleDateFormat(
                    "HH:mm:ss:SSS",
                    Locale.getDefault()
                ).format(Date(curTime))
            } catch (e: Exception) {
                ""
            }
            event["cur"] = curTimeStr

            // True when each expired record's page is the HomeActivity class name.
            val allInHome = expiredRecords.filterNot {
                it.value.page == "com.torveria.duapp.modules.home.ui.HomeActivity"
            }.isEmpty()
            event["allInHome"] = allInHome.toString()

            // The decode pool counts as blocked when the number of tracked decode threads equals
            // the processor count.
            val decodeSize = DecodeExecutorStats.stats.size
            val decodeBlock =
                decodeSize == Runtime.getRuntime().availableProcessors()

            val decodeQueue = Fresco.getImagePipelineFactory().getImagePipeline().config
                .executorSupplier.decodeWaits

            event["decodeSize"] = decodeSize.toString()
            event["decodeQueue"] = decodeQueue.toString()

            // Decode detail needs the global switch on, a blocked pool and a queue longer than the
            // configured threshold.
            val enableDecodeDetail = DuImageGlobalConfig.decodeDetailEnabled
                    && decodeBlock && decodeQueue > DuImageGlobalConfig.decodeQueueThreshold
            event["enableDecodeDetail"] = enableDecodeDetail.toString()
            var stackStr = ""
            if (enableDecodeDetail) {
                // stackDumped lives in the companion object, so at most one dump is taken per
                // process; it is set even when capture fails and stackStr stays empty.
                if (DuImageGlobalConfig.decodeStackDumpEnabled && !stackDumped) {
                    try {
                        FLog.w("BlinkStackDump", "executeGetDecodeBlockStack")
                        val threadInfoList = ArrayList<BlinkThreadInfo>()
                        val allCpuThreadMap =
                            ConcurrentHashMap<Long, String>().apply { putAll(DecodeExecutorStats.stats) }
                        val allCpuThreadIds = allCpuThreadMap.keys
                        ThreadGetStackTraceNpeAvoid.getAllStackTraces().forEach {
                            val thread = it.key
                            // Only threads tracked in DecodeExecutorStats.stats are captured.
                            if (allCpuThreadIds.contains(thread.id)) {
                                val stackDetail = StringBuilder()
                                it.value.forEach { stack ->
                                    stackDetail.append(stack.toString())
                                    stackDetail.append("\n")
                                }
                                stackDetail.append("\n")
                                threadInfoList.add(
                                    BlinkThreadInfo(
                                        thread.id,
                                        allCpuThreadMap[thread.id],
                                        stackDetail.toString()
                                    )
                                )
                            }
                        }

                        stackStr = threadInfoList.toString()
                    } catch (e: Throwable) {
                    }
                    event["decodeBlockStack"] = stackStr
                    stackDumped = true
                }
                // Counts every flush that reaches decode detail, whether or not a dump was taken.
                DuImageGlobalConfig.decodeBlockCount.incrementAndGet()
            }
            reporter.report(event)
            listeners.forEach {
                it.report(event)
            }
        }
    }


    /**
     * Keys by the caller context hashCode, the same key getLoadInfo uses for a
     * CallerContextEntity, so view callbacks and producer events merge into one LoadInfo marked as
     * a non-preload.
     */
    private fun getCallerLoadInfo(url: String?, callerContext: CallerContextEntity): LoadInfo {
        return getOrCreateLoadInfo(
            submitId = url,
            url = callerContext.requestUrl,
            hash = callerContext.hashCode().toString(),
            justRequest = false
        )
    }


    /**
     * Holds at most one preload and one attached load for a URL. matchLoadInfo hands back a slot
     * only when the caller's preload flag matches that slot and the hash is equal. targetLoadInfo
     * puts the preload first only when the attached load was submitted inside the preload's
     * request window: preload 1000 to 2000 with submit 1500 gives preload first, submit 2500 gives
     * the attached load first, and an unfinished preload (finishTime 0) always goes second. With
     * one slot filled it returns that load and null.
     */
    @Keep
    data class ImageLoadInfo(var preloadInfo: LoadInfo? = null, var attachLoadInfo: LoadInfo? = null) {
        fun matchLoadInfo(justRequest: Boolean?, key: String): LoadInfo? {
            return when {
                preloadInfo != null && justRequest == true && key == preloadInfo?.hash -> preloadInfo
                attachLoadInfo != null && justRequest != true && key == attachLoadInfo?.hash -> attachLoadInfo
                else -> null
            }
        }

        fun targetLoadInfo(): Pair<LoadInfo?, LoadInfo?> {
            preloadInfo?.let {
                attachLoadInfo?.let {
                    return if (it.submitInfo.onSubmitTime > preloadInfo!!.request.startTime && it.submitInfo.onSubmitTime < preloadInfo!!.request.finishTime) {
                        preloadInfo to attachLoadInfo
                    } else {
                        attachLoadInfo to preloadInfo
                    }
                }
            }

            val target = attachLoadInfo ?: preloadInfo
            return target to null
        }
    }

    /**
     * Aggregate per load; toString leaves out the ids, hash and justRequest.
     */
    @Keep
    data class LoadInfo(
        var requestId: String = "",
        var submitId: String = "",
        var producer: ConcurrentHashMap<String, ProducerInfo> = ConcurrentHashMap(),
        var imageOrigin: String = "",
        var request: RequestInfo = RequestInfo(),
        var submitInfo: SubmitInfo = SubmitInfo(),
        var justRequest: Boolean? = null,
        var hash: String = "",
    ) {
        override fun toString(): String {
            return "[producer:$producer\n" +
                    "imageOrigin:$imageOrigin\n" +
                    "request:$request\n" +
                    "submitInfo:$submitInfo" +
                    "]"
        }
    }

    /**
     * Submit-side timing; throwable is marked transient so Java serialization skips it, and
     * toString prints cost as finishTime minus onSubmitTime.
     */
    @Keep
    data class SubmitInfo(
        var onSubmitTime: Long = 0,
        var finishTime: Long = 0,
        var imageSetTime: Long = 0,
        var state: String = "",
        var page: String = "",
        var url: String = "",
        @Transient var throwable: Throwable? = null
    ) {
        override fun toString(): String {
            return "[url:$url, page:$page" +
                    ", onSubmitTime:${
                        try {
                            SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault()).format(Date(onSubmitTime))
                        } catch (e: Exception) {
                            ""
                        }
                    }" +
                    ", state:$state" +
                    ", cost:${finishTime - onSubmitTime}" +
                    " ,throwable:${throwable}" +
                    "]"
        }
    }

    /**
     * Request-side timing from producer request callbacks; cost in toString is finishTime minus
     * startTime.
     */
    @Keep
    data class RequestInfo(
        var startTime: Long = 0,
        var finishTime: Long = 0,
        var state: String = "",
        var page: String = "",
        var url: String = "",
        var backupUrl: String = "",
        var hash: Int = 0,
    ) {
        override fun toString(): String {
            return "[url:$url, backupUrl:$backupUrl" +
                    ",startTime:${
                        try {
                            SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault()).format(Date(startTime))
                        } catch (e: Exception) {
                            ""
                        }
                    }" +
                    ",cost:${finishTime - startTime}" +
                    ", state:$state" +
                    "]"
        }
    }

    /**
     * Timing for one producer; toString prints startTime as clock time, while toStringV2 prints
     * raw milliseconds.
     */
    @Keep
    data class ProducerInfo(
        var startTime: Long = 0,
        var finishTime: Long = 0,
        var state: String = "",
        var extra: ConcurrentHashMap<String, Any> = ConcurrentHashMap(),
        var hash: Int = 0,
    ) {
        override fun toString(): String {
            return "[state:$state" +
                    ", startTime:${
                        try {
                            SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault()).format(Date(startTime))
                        } catch (e: Exception) {
                            ""
                        }
                    }" +
                    ", cost:${finishTime - startTime}" +
                    ", extra:$extra" +
                    "]\n"
        }

        fun toStringV2(): String {
            return "[state:$state" +
                    ", startTime:$startTime" +
                    ", cost:${finishTime - startTime}" +
                    ", extra:$extra" +
                    "]\n"
        }

    }

    companion object {
        /**
         * Shared by every instance, so one dump in onFlush disables later dumps process-wide.
         */
        private var stackDumped = false
    }

    /**
     * Tracks one submitted load for onFlush; equals and hashCode cover all seven fields.
     */
    class RequestRecord() {
        var submitId: String? = null
        var url: String = ""
        var submitTime: Long = 0
        var finishTime: Long = 0
        var page: String = ""
        var state: String = ""
        var throwable: Throwable? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            val record = other as? RequestRecord ?: return false
            if (submitId != record.submitId) return false
            if (url != record.url) return false
            if (submitTime != record.submitTime) return false
            if (finishTime != record.finishTime) return false
            if (page != record.page) return false
            if (state != record.state) return false
            if (throwable != record.throwable) return false
            return true
        }

        override fun hashCode(): Int {
            var result = submitId?.hashCode() ?: 0
            result = 31 * result + url.hashCode()
            result = 31 * result + submitTime.hashCode()
            result = 31 * result + finishTime.hashCode()
            result = 31 * result + page.hashCode()
            result = 31 * result + state.hashCode()
            result = 31 * result + (throwable?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints the raw cost, which is negative while unfinished, next to cost2, which falls back
         * to time elapsed since submission.
         */
        override fun toString(): String {
            var cost = finishTime - submitTime
            if (cost < 0) {
                cost = System.currentTimeMillis() - submitTime
            }
            return "[submitId:${submitId}, url:${url}" +
                    ", cost:${finishTime - submitTime}" +
                    ", cost2:${cost}" +
                    " ,state:${state}" +
                    ", page:${page}" +
                    ", throwable:${throwable}" +
                    " ]"
        }
    }

}
