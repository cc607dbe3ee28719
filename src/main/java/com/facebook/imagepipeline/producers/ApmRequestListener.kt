/*
 * Collects per-request image-load timing and result data from Fresco's producer and request
 * callbacks, then hands each finished record to a caller callback and, for view loads, to
 * DuImageApmManager. A record is created on submit or request start, keyed by CallerContextEntity
 * in mApmDataMap, with its start and finish timestamps kept apart in apmExtraInternal. Producer
 * callbacks fill in per-producer durations, image source and fallback flags. Load-finished
 * callbacks (onFinalImageSet, onImageFailed, onPreloadSuccess, onPreloadFailed) close the record,
 * and doUpload removes it from both maps and turns the timings into cost fields. All work runs as
 * tasks on one shared executor, and every callback is also forwarded to the replaceable companion
 * listener iSlideshowBlink.
 */
package com.facebook.imagepipeline.producers

import android.net.Uri
import android.util.ArrayMap
import app.thread.NamedThread
import app.thread.ClassUtils
import com.facebook.common.logging.FLog
import com.facebook.drawee.backends.pipeline.info.ImageOriginUtils
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imagepipeline.fallback.FallBackManager
import com.facebook.imagepipeline.image.CloseableAnimatedImage
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.listener.BaseRequestListener2
import com.torveria.duapp.libs.duimageloaderview.apm.ApmEventListener
import com.torveria.duapp.libs.duimageloaderview.apm.DuImageApmOptions
import com.torveria.duapp.libs.duimageloaderview.apm.NoOpApmListener
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm
import com.torveria.duapp.libs.duimageloaderview.decoder.apng.drawable.ApngFormatChecker
import com.torveria.duapp.libs.duimageloaderview.decoder.apng.drawable.ApngImage
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.CallerContextEntity
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig
import com.torveria.duapp.libs.duimageloaderview.util.ProcessBitness
import svgimage.SvgFormatChecker
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * apm数据统计，自定义扩展统计点监听Producer onXXX
 */
class ApmRequestListener : BaseRequestListener2() {

    /**
     * Open records, one per CallerContextEntity. A caller context has at most one record at a
     * time: creators skip an existing key, and doUpload or cancellation removes it.
     */
    private val mApmDataMap =
        ConcurrentHashMap<CallerContextEntity, DuImageApmOptions>()

    /**
     * Timing state for each record in mApmDataMap. It is always added and removed together with
     * that map's entry, so lookups through the record find the timestamps.
     */
    private val apmExtraInternal =
        ConcurrentHashMap<DuImageApmOptions, DuImageApmInternalOptions>()

    /**
     * Producers whose failure is reported as a thumbnail error by onProducerFinishWithFailure.
     */
    private val thumbnailFocusProducer = setOf(
        "LocalContentUriThumbnailProducer",
        "VideoThumbnailProducer",
    )

    /**
     * Running sums of network and queue cost over every NetworkFetchProducer success counted by
     * checkAvgCost. They are divided by totalCount when the average is reported.
     */
    private val totalNetCostTime = AtomicLong()
    private val totalQueueCostTime = AtomicLong()

    /**
     * The same sums, restricted to requests whose sceneName is "上屏".
     */
    private val highNetCostTime = AtomicLong()
    private val highQueueCostTime = AtomicLong()

    /**
     * Number of "上屏" fetches counted, compared with DuImageGlobalConfig.avgHighPriTotalCount.
     */
    private val highPriQueueCount = AtomicInteger(0)
    private val totalCount = AtomicInteger(0);

    /**
     * Set once each average has been reported. When both are set, checkAvgCost stops counting
     * entirely.
     */
    private val uploadHighPro = AtomicBoolean(false)
    private val uploadTotal = AtomicBoolean(false)


    /**
     * Converts bytes to KB, truncated to two decimals: 1000 bytes gives 0.9765625, which
     * ROUND_DOWN makes 0.97, and 1536 gives 1.5.
     */
    private fun byteToKb(sizeInBytes: Int): Double {
        val bigDecimal =
            BigDecimal(sizeInBytes.toDouble() / 1024).setScale(2, BigDecimal.ROUND_DOWN)
        return bigDecimal.toDouble()
    }


    /**
     * Maps Fresco's ImageOrigin int onto the same Long scale that formatImageOriginByExtras uses
     * for its strings. For example, 2 becomes 3 and 3 becomes 2, the memory origins 4 to 6 all
     * become 1, and any unlisted value becomes 6.
     */
    private fun formatImageOrigin(imageOrigin: Int): Long {
        return when (imageOrigin) {
            2 -> 3L
            3 -> 2L
            4, 5, 6 -> 1L
            7 -> 5L
            else -> 6L
        }
    }

    /**
     * Opens a record only for requests whose caller context sets justRequest to true. Other
     * requests get their record from onSubmit instead.
     */
    override fun onRequestStart(producerContext: ProducerContext) {
        super.onRequestStart(producerContext)
        // Runs on the executor, so the type check and map updates happen off the caller's thread,
        // in whatever order the executor runs its tasks.
        execute {
            if (producerContext.callerContext !is CallerContextEntity) return@execute
            iSlideshowBlink.onRequestStart(producerContext)
            val entity = producerContext.callerContext as CallerContextEntity
            if (entity.justRequest != true) {
                return@execute
            }
            // An existing record, for example one created by onSubmit, is kept unchanged, so its
            // loadType and start time are not overwritten.
            val apmOptions = mApmDataMap[entity]
            if (apmOptions != null) {
                return@execute
            }
            val newOptions = DuImageApmOptions().apply {
                url = entity.requestUrl
                backupUrl = entity.backupUrl ?: ""
                host = Uri.parse(url).host ?: ""
                page = entity.page
                tag = entity.tag
                // Records created here are marked loadType 2, and onSubmit uses 1.
                loadType = 2L
                callerStack = entity.callerStack?.stackTraceToString()
            }
            apmExtraInternal[newOptions] = DuImageApmInternalOptions().apply {
                // Start of the whole-request timer. Its state becomes true only when a finishing
                // callback sets finishTime and startTime is positive.
                requestTotal = ProducerTimes(startTime = getTime())
            }
            mApmDataMap[entity] = newOptions
        }
    }

    /**
     * Corrects fields that producer callbacks may not have set, for example when the request
     * shared work with another request.
     */
    override fun onRequestSuccess(producerContext: ProducerContext) {
        super.onRequestSuccess(producerContext)
        execute {
            if (producerContext.callerContext !is CallerContextEntity) return@execute
            correctApmFieldWhenMultiPlex(
                producerContext,
                producerContext.callerContext as CallerContextEntity
            )
            iSlideshowBlink.onRequestSuccess(producerContext)
        }
    }

    /**
     * 触发请求取消回调
     */
    override fun onRequestCancellation(producerContext: ProducerContext) {
        // Drops the open record from both maps, so a later finishing callback finds nothing and
        // doUpload returns without reporting.
        super.onRequestCancellation(producerContext)
        execute {
            if (producerContext.callerContext !is CallerContextEntity) return@execute
            mApmDataMap.remove(producerContext.callerContext as CallerContextEntity)?.let {
                apmExtraInternal.remove(it)
            }
            iSlideshowBlink.onRequestCancellation(producerContext)
        }
    }

    override fun onRequestFailure(producerContext: ProducerContext, throwable: Throwable) {
        super.onRequestFailure(producerContext, throwable)
        execute {
            if (producerContext.callerContext !is CallerContextEntity) return@execute
            correctApmFieldWhenMultiPlex(
                producerContext,
                producerContext.callerContext as CallerContextEntity
            )
            iSlideshowBlink.onRequestSubmit(producerContext)
        }
    }

    /**
     * Re-checks fallback and source on request success or failure. isFallback only ever changes
     * from false to true here.
     */
    private fun correctApmFieldWhenMultiPlex(
        producerContext: ProducerContext,
        entity: CallerContextEntity
    ) {
        mApmDataMap[entity]?.let {
            //如果发生了磁盘降级，还必须重新检测
            if (!it.isFallback && producerContext.extras[FallBackManager.SHOT_FALL_BACK_CACHE] == true) {
                it.isFallback = true
            }
            // The source is filled from the "origin" extra only while it still holds -2. A source
            // already set by onUltimateProducerReached or onImageLoaded is left unchanged.
            if (it.source == -2L) {
                producerContext.extras["origin"]?.toString()?.let { imageOrigin ->
                    it.source = formatImageOriginByExtras(imageOrigin)
                }
            }
        }
    }

    /**
     * Records a producer's start time under its name. A later start of the same producer name
     * replaces the earlier entry.
     */
    override fun onProducerStart(producerContext: ProducerContext, producerName: String) {
        super.onProducerStart(producerContext, producerName)
        // The callback time is taken before queuing, so the listener gets the moment of the
        // callback. The ProducerTimes values instead use getTime() when the task runs.
        val timeMillis = System.currentTimeMillis()
        execute {
            if (producerContext.callerContext !is CallerContextEntity) return@execute
            mApmDataMap[producerContext.callerContext as CallerContextEntity]?.let {
                apmExtraInternal[it]?.producerMap?.put(
                    producerName,
                    ProducerTimes(startTime = getTime())
                )
            }
            iSlideshowBlink.onIntermediate(producerContext, producerName, timeMillis)
        }
    }

    override fun onProducerEvent(
        producerContext: ProducerContext,
        producerName: String,
        eventName: String
    ) {
        super.onProducerEvent(producerContext, producerName, eventName)
        val timeMillis = System.currentTimeMillis()
        execute {
            if (producerContext.callerContext !is CallerContextEntity) return@execute
            iSlideshowBlink.onProducerEvent(producerContext, producerName, eventName, timeMillis)
            // Only this event name triggers a thumbnail-error report, with failed set to false and
            // a newly created Throwable.
            if (eventName == "thumbErrorExtension") {
                checkThumbnailError(false, eventName, producerName, Throwable())
            }
        }
    }

    /**
     * Closes a producer's timing, marking it valid for doUpload, and feeds network extras into the
     * averages and fallback fields.
     */
    override fun onProducerFinishWithSuccess(
        producerContext: ProducerContext,
        producerName: String,
        extraMap: MutableMap<String, String>?
    ) {
        super.onProducerFinishWithSuccess(producerContext, producerName, extraMap)
        val timeMillis = System.currentTimeMillis()
        execute {
            if (producerContext.callerContext !is CallerContextEntity) return@execute

            checkAvgCost(producerName, extraMap)

            mApmDataMap[producerContext.callerContext as CallerContextEntity]?.let {
                // Only a producer whose start was recorded gets a finish time. Without an entry,
                // apply never runs and the producer is left out of imgExtra.
                apmExtraInternal[it]?.producerMap?.get(producerName)?.apply {
                    finishTime = getTime()
                    state = true
                }
                addMultiFallBackInfo(it, producerName, extraMap)
                // Any successful resize or rotate pass marks the image as transcoded.
                if (producerName == "ResizeAndRotateProducer") {
                    it.hasImgTransCode = true
                }
            }
            iSlideshowBlink.onProducerFinish(producerContext, producerName, extraMap, timeMillis)
        }
    }

    /**
     * Keeps the running averages of network and queue cost across all requests and reports each
     * average once, when its count reaches the configured threshold. For example, with
     * avgTotalCount 3 and net costs 100, 200 and 300, Int2 is 200.0.
     */
    private fun checkAvgCost(producerName: String, extraMap: MutableMap<String, String>?) {
        if (producerName != "NetworkFetchProducer") return

        extraMap ?: return

        // After both averages have been reported, nothing more is counted.
        if (uploadTotal.get() && uploadHighPro.get()) return

        val avgTotalCount = DuImageGlobalConfig.avgTotalCount
        val avgHighPriCount = DuImageGlobalConfig.avgHighPriTotalCount

        // When networkPriority is "1", the cost comes from queue_time and fetch_time. Otherwise,
        // including when the key is missing, it comes from pri_queue_time and total_time. A
        // missing time counts as 0, and a non-numeric one makes toLong throw inside the task.
        val networkPriority = extraMap["networkPriority"] ?: "-1"
        val queueCost =
            if (networkPriority == "1") {
                extraMap["queue_time"] ?: "0"
            } else {
                extraMap["pri_queue_time"] ?: "0"
            }.toLong()

        val netCost =
            if (networkPriority == "1") {
                extraMap["fetch_time"] ?: "0"
            } else {
                extraMap["total_time"] ?: "0"
            }.toLong()


        // "上屏" fetches add to both the high-priority and the overall sums.
        if (extraMap["sceneName"] == "上屏") {
            val curHighPriCount = highPriQueueCount.incrementAndGet()

            highNetCostTime.addAndGet(netCost)
            highQueueCostTime.addAndGet(queueCost)

            // The test is equality, so the report fires only on the exact count. Int1 carries the
            // networkPriority of that one request only.
            if (curHighPriCount == avgHighPriCount) {
                val avgsfdfNetCost =
                    1.0f * highNetCostTime.get() / avgHighPriCount
                val avgQueueCost =
                    1.0f * highQueueCostTime.get() / avgHighPriCount

                DuBpm.BpmReporter.report(
                    DuBpm.Section.ImageLoadAvgHighPri, ArrayMap<String, String>(5).apply {
                        put("Int1", networkPriority)
                        put("Int2", avgsfdfNetCost.toString())
                        put("Int3", avgQueueCost.toString())
                        put("Int4", (avgsfdfNetCost + avgQueueCost).toString())
                        put("Int5", curHighPriCount.toString())
                    }
                )
                uploadHighPro.set(true)
            }
        }


        // Every network fetch, whatever its scene, counts toward the overall average.
        val curTotal = totalCount.incrementAndGet()
        totalNetCostTime.addAndGet(netCost)
        totalQueueCostTime.addAndGet(queueCost)

        if (curTotal == avgTotalCount) {
            val qc = 1.0f * totalNetCostTime.get() / curTotal
            val qd = 1.0f * totalQueueCostTime.get() / curTotal

            val highcount = highPriQueueCount.get()
            DuBpm.BpmReporter.report(
                DuBpm.Section.ImageLoadAvg, ArrayMap<String, String>(7).apply {
                    put("Int1", networkPriority)
                    put("Int2", qc.toString())
                    put("Int3", qd.toString())
                    put("Int4", (qc + qd).toString())
                    put("Int5", avgTotalCount.toString())
                    put("Int6", highcount.toString())
                    // String1 is the high-priority share of all counted fetches: 20 of 100 gives
                    // 0.2.
                    put("String1", (1.0f * highcount / curTotal).toString())
                }
            )
            uploadTotal.set(true)
        }
    }


    /**
     * Copies backupUrl and isFallback from the network producer's extras into the record. Both are
     * overwritten, not merged.
     */
    private fun addMultiFallBackInfo(
        entity: DuImageApmOptions,
        producerName: String,
        extraMap: MutableMap<String, String>?
    ) {
        if (producerName != "NetworkFetchProducer") return
        extraMap ?: return

        entity.backupUrl = extraMap["backupUrl"].toString()
        entity.isFallback = extraMap["isFallback"].toBoolean()
    }

    /**
     * A failing producer's ProducerTimes is not closed, so its state stays false and doUpload
     * leaves it out of imgExtra.
     */
    override fun onProducerFinishWithFailure(
        producerContext: ProducerContext,
        producerName: String,
        t: Throwable,
        extraMap: MutableMap<String, String>?
    ) {
        super.onProducerFinishWithFailure(producerContext, producerName, t, extraMap)
        val timeMillis = System.currentTimeMillis()
        execute {
            if (producerContext.callerContext !is CallerContextEntity) return@execute
            iSlideshowBlink.onProducerStart(producerContext, producerName, extraMap, timeMillis)
            if (thumbnailFocusProducer.contains(producerName)) {
                checkThumbnailError(true, "onProducerFinishWithFailure", producerName, t)
            }
        }
    }

    /**
     * Replaces the producer's timing with an empty ProducerTimes whose state is false, so doUpload
     * drops the cancelled producer from imgExtra.
     */
    override fun onProducerFinishWithCancellation(
        producerContext: ProducerContext,
        producerName: String,
        extraMap: MutableMap<String, String>?,
    ) {
        super.onProducerFinishWithCancellation(producerContext, producerName, extraMap)
        val timeMillis = System.currentTimeMillis()
        execute {
            if (producerContext.callerContext !is CallerContextEntity) return@execute
            mApmDataMap[producerContext.callerContext as CallerContextEntity]?.let {
                apmExtraInternal[it]?.producerMap?.put(producerName, ProducerTimes())
            }
            iSlideshowBlink.onProducerResult(producerContext, producerName, extraMap, timeMillis)
        }
    }

    /**
     * Sets source from the producer that produced the final result, using Fresco's
     * producer-name-to-origin mapping, and records whether that producer succeeded.
     */
    override fun onUltimateProducerReached(
        producerContext: ProducerContext,
        producerName: String,
        successful: Boolean
    ) {
        super.onUltimateProducerReached(producerContext, producerName, successful)
        val timeMillis = System.currentTimeMillis()
        execute {
            if (producerContext.callerContext !is CallerContextEntity) return@execute
            val imageOrigin = ImageOriginUtils.mapProducerNameToImageOrigin(producerName)
            mApmDataMap[producerContext.callerContext as CallerContextEntity]?.let {
                it.source = formatImageOrigin(imageOrigin)
                it.produceSuccessful = successful
                if (producerContext.extras[FallBackManager.SHOT_FALL_BACK_CACHE] == true) {
                    it.isFallback = true
                }
            }
            iSlideshowBlink.onProducerResult(producerContext, producerName, null, timeMillis)
        }
    }

    /**
     * Closes a view load as failed. When alreadyReturned is true, only the listener is told and
     * the record stays open.
     */
    fun onImageFailed(
        id: String?,
        callerContext: CallerContextEntity,
        throwable: Throwable?,
        unit: ((DuImageApmOptions) -> Unit)?,
        alreadyReturned: Boolean
    ) {
        execute {
            iSlideshowBlink.onLoadError(id, callerContext, throwable)
            if (alreadyReturned) return@execute
            mApmDataMap[callerContext]?.let {
                it.cause = throwable?.toString()
                it.success = 0L
                apmExtraInternal[it]?.requestTotal?.apply {
                    finishTime = getTime()
                    // A zero startTime means no start was recorded, so state stays false and
                    // doUpload leaves cost unset.
                    if (startTime > 0) {
                        state = true
                    }
                }
            }
            // isViewLoad is true, so the record is reported as well as passed to unit.
            doUpload(callerContext, unit, false, true)
        }
    }

    /**
     * Overwrites source with the origin the controller reports, on the same scale as
     * formatImageOrigin.
     */
    fun onImageLoaded(id: String?, callerContext: CallerContextEntity, imageOrigin: Int) {
        execute {
            mApmDataMap[callerContext]?.let {
                it.source = formatImageOrigin(imageOrigin)
            }
        }
    }

    /**
     * Only discards the record when remove is true. Otherwise it stays open for a later finishing
     * callback.
     */
    fun onImageRelease(id: String?, callerContext: CallerContextEntity, remove: Boolean) {
        execute {
            iSlideshowBlink.onLoadCancel(id, callerContext)
            if (remove) {
                mApmDataMap.remove(callerContext)?.let {
                    apmExtraInternal.remove(it)
                }
            }
        }
    }

    /**
     * Closes a preload as successful. doUpload is called with isViewLoad false, so the record goes
     * only to unit and is not reported to DuImageApmManager.
     */
    fun onPreloadSuccess(
        callerContext: CallerContextEntity,
        imageInfo: ImageInfo?,
        unit: ((DuImageApmOptions) -> Unit)?,
        extra: Map<String, Any>?
    ) {
        execute {
            mApmDataMap[callerContext]?.let {
                apmExtraInternal[it]?.requestTotal?.apply {
                    finishTime = getTime()
                    if (startTime > 0) {
                        state = true
                    }
                }
                imageInfo?.apply {
                    // Only image info that is also a CloseableImage gives a size. A failure while
                    // reading it is logged, and the other fields are still filled.
                    it.animatable = this is CloseableAnimatedImage
                    if (this is CloseableImage) {
                        try {
                            it.size = byteToKb(sizeInBytes)
                        } catch (e: Exception) {
                            FLog.e(ApmRequestListener::class.java.simpleName, "Apm report size exception", e)
                        }
                    }
                    if (this is CloseableStaticBitmap) {
                        it.rotateAngle = rotationAngle
                        it.exifOrientation = exifOrientation
                    }
                    it.imgHeight = height
                    it.imgWidth = width
                    it.imgType = convertImageType(this)
                    // encoded_size is expected to be an Int byte count and is stored in KB.
                    extras["encoded_size"]?.apply {
                        it.notDecodedSize = byteToKb(this as Int)
                    }
                    extras["heif_icc_type"]?.apply {
                        it.heifIccType = this as String
                    }
                    if (extras[FallBackManager.SHOT_FALL_BACK_CACHE] == true) {
                        it.isFallback = true
                    }
                }
                it.success = 1L
            }
            doUpload(callerContext, unit, false, false)
        }
    }

    /**
     * Closes a preload as failed. As with preload success, the record goes only to unit and is not
     * reported.
     */
    fun onPreloadFailed(
        callerContext: CallerContextEntity,
        throwable: Throwable?,
        unit: ((DuImageApmOptions) -> Unit)?
    ) {
        execute {
            mApmDataMap[callerContext]?.let {
                it.cause = throwable?.toString()
                it.success = 0L
                apmExtraInternal[it]?.requestTotal?.apply {
                    finishTime = getTime()
                    if (startTime > 0) {
                        state = true
                    }
                }
            }
            doUpload(callerContext, unit, false, false)
        }
    }

    /**
     * 图片加载成功统计数据
     */
    internal fun onFinalImageSet(
        id: String?,
        intermediate: Boolean,
        callerContext: CallerContextEntity,
        imageInfo: ImageInfo?,
        width: Int,
        height: Int,
        unit: ((DuImageApmOptions) -> Unit)?,
        extra: HashMap<String, Any>,
        alreadyReturned: Boolean,
    ) {
        // Closes a view load as successful, filling image, view and process fields before
        // doUpload. When alreadyReturned is true, only the listener is notified.
        execute {
            iSlideshowBlink.onLoadStart(id, callerContext)
            if (alreadyReturned) return@execute
            mApmDataMap[callerContext]?.let {
                apmExtraInternal[it]?.requestTotal?.apply {
                    finishTime = getTime()
                    if (startTime > 0) {
                        state = true
                    }
                }
                imageInfo?.apply {
                    it.animatable = this is CloseableAnimatedImage
                    if (this is CloseableImage) {
                        try {
                            it.size = byteToKb(sizeInBytes)
                        } catch (e: Exception) {
                            FLog.e(ApmRequestListener::class.java.simpleName, "Apm report size exception", e)
                        }
                    }
                    if (this is CloseableStaticBitmap) {
                        it.rotateAngle = rotationAngle
                        it.exifOrientation = exifOrientation
                    }
                    it.imgHeight = this.height
                    it.imgWidth = this.width
                    it.imgType = convertImageType(this)
                    it.bitmapConfig = convertImageBitmapConfig(this)
                    extras["encoded_size"]?.apply {
                        it.notDecodedSize = byteToKb(this as Int)
                    }
                    extras["heif_icc_type"]?.apply {
                        it.heifIccType = this as String
                    }
                    if (extras[FallBackManager.SHOT_FALL_BACK_CACHE] == true) {
                        it.isFallback = true
                    }
                }
                it.is64Bit = ProcessBitness.is64Bit()
                it.success = 1L
                // width and height here are the view's size, passed as parameters, not the image's
                // size, which is taken from imageInfo above.
                it.viewWidth = width
                it.viewHeight = height
                it.bizExtra = extra
            }
            // intermediate is passed on, so an intermediate image is marked as a thumbnail.
            doUpload(callerContext, unit, intermediate, true)
        }
    }

    /**
     * Opens a record for a view load with loadType 1, unless onRequestStart or an earlier submit
     * already opened one for this caller context.
     */
    internal fun onSubmit(id: String?, callerContext: CallerContextEntity?) {
        execute {
            if (callerContext == null) return@execute
            iSlideshowBlink.onLoadSuccess(id, callerContext)
            if (mApmDataMap[callerContext] != null) return@execute
            val newOptions = DuImageApmOptions().apply {
                url = callerContext.requestUrl
                backupUrl = callerContext.backupUrl ?: ""
                host = Uri.parse(url).host ?: ""
                page = callerContext.page
                tag = callerContext.tag
                loadType = 1L

                callerStack = callerContext.callerStack?.stackTraceToString()
            }
            apmExtraInternal[newOptions] = DuImageApmInternalOptions().apply {
                requestTotal = ProducerTimes(startTime = getTime())
            }
            mApmDataMap[callerContext] = newOptions
        }
    }

    /**
     * Turns the record's timestamps into cost fields and hands the record on. Removing it first
     * means each record goes out at most once, and a second call for the same caller context
     * returns at once.
     */
    private fun doUpload(
        callerContext: CallerContextEntity,
        unit: ((DuImageApmOptions) -> Unit)?,
        intermediate: Boolean,
        isViewLoad: Boolean
    ) {
        val apmOptions = mApmDataMap.remove(callerContext) ?: return
        apmExtraInternal.remove(apmOptions)?.apply {
            // Total cost is set only when the request timer was closed with a positive start: for
            // example, start 1000 and finish 1400 give a cost of 400.
            if (requestTotal.state) {
                apmOptions.cost = requestTotal.finishTime - requestTotal.startTime
            }
            val newMap = mutableMapOf<String, ProducerTimes>()
            // Only producers whose finish was recorded contribute their duration to imgExtra.
            // Started-but-unfinished, failed and cancelled producers are dropped.
            producerMap.forEach {
                if (it.value.state) {
                    newMap[it.key] = it.value
                }
            }
            newMap.forEach {
                apmOptions.imgExtra[it.key] = it.value.finishTime - it.value.startTime
            }
        }
        apmOptions.isThumbnail = intermediate && isViewLoad
        // Each aggregate reads the duration stored under the producer's name, with 0 when that
        // producer has no valid timing. For example, NetworkFetchProducer from 1000 to 1250 gives
        // netcost 250.
        apmOptions.netcost =
            (apmOptions.imgExtra["NetworkFetchProducer"] ?: 0L) as Long
        apmOptions.decodecost =
            (apmOptions.imgExtra["DecodeProducer"] ?: 0L) as Long
        apmOptions.readMemoryCacheCost =
            (apmOptions.imgExtra["BitmapMemoryCacheProducer"] ?: 0L) as Long

        // Encoded-memory cost is only filled for a final, successful load whose source is 1, the
        // value both origin mappings give for the memory origins.
        if (!intermediate && apmOptions.source == 1L && apmOptions.success == 1L) {
            apmOptions.notDecodedMemoryCost =
                ((apmOptions.imgExtra["EncodedMemoryCacheProducer"]
                    ?: 0L) as Long) +
                        ((apmOptions.imgExtra["EncodedCacheKeyMultiplexProducer"]
                            ?: 0L) as Long)
        }
        // Disk cost is the sum of the read, write and partial-disk producers.
        apmOptions.diskCost = ((apmOptions.imgExtra["DiskCacheProducer"]
            ?: 0L) as Long) +
                ((apmOptions.imgExtra["DiskCacheWriteProducer"]
                    ?: 0L) as Long) +
                ((apmOptions.imgExtra["PartialDiskCacheProducer"]
                    ?: 0L) as Long)
        // Adjustment cost is the sum of resize and rotate, postprocessing and throttling.
        apmOptions.adjustCost =
            ((apmOptions.imgExtra["ResizeAndRotateProducer"] ?: 0L) as Long) +
                    ((apmOptions.imgExtra["PostprocessorProducer"] ?: 0L) as Long) +
                    ((apmOptions.imgExtra["PriorityStarvingThrottlingProducer"]
                        ?: 0L) as Long)

        apmOptions.imgExtra["shortEdgeRule"] = if (DuImageGlobalConfig.shortEdgeRule) 1 else 0

        apmOptions.imgExtra["isAliHeifSDK"] = 0
        // unit runs before the report, so any changes it makes to apmOptions are included in what
        // gets reported.
        if (unit != null) {
            unit(apmOptions)
        }
        //仅在视图加载时上报
        if (isViewLoad) {
            DuImageApmManager.report(apmOptions)
        }
    }


    /**
     * Maps the "origin" extra string onto the same Long scale as formatImageOrigin. For example,
     * "disk" becomes 2, and any unknown string becomes 6.
     */
    private fun formatImageOriginByExtras(originExtra: String): Long {
        return when (originExtra) {
            "memory_bitmap" -> 1L
            "memory_encoded" -> 1L
            "memory_bitmap_shortcut" -> 1L
            "disk" -> 2L
            "network" -> 3L
            "local" -> 5L
            else -> 6L
        }
    }

    /**
     * 根据解码后图片类型进行区分
     */
    private fun convertImageType(imageOriginInfo: ImageInfo): Int {
        // Reads the decoded format name from the image_format extra. The -1 default never equals a
        // format name, so a missing extra falls through to -1.
        val formatTypeExtra = imageOriginInfo.extras["image_format"] ?: -1
        if (formatTypeExtra == DefaultImageFormats.GIF.name) {
            return 2
        }
        if (formatTypeExtra == DefaultImageFormats.JPEG.name) {
            return 0
        }
        if (formatTypeExtra == ApngFormatChecker.APNG_FORMAT.name) {
            // For the APNG format, the result depends on whether the image info object is an
            // ApngImage: it gives 9 if so, and 1 otherwise.
            return if (imageOriginInfo is ApngImage) 9 else 1
        }
        if (formatTypeExtra == DefaultImageFormats.WEBP_SIMPLE.name ||
            formatTypeExtra == DefaultImageFormats.WEBP_LOSSLESS.name ||
            formatTypeExtra == DefaultImageFormats.WEBP_EXTENDED.name ||
            formatTypeExtra == DefaultImageFormats.WEBP_EXTENDED_WITH_ALPHA.name ||
            formatTypeExtra == DefaultImageFormats.WEBP_ANIMATED.name
        ) {
            return 4
        }

        if (formatTypeExtra == DefaultImageFormats.HEIF.name) {
            return 6
        }

        if (formatTypeExtra == SvgFormatChecker.SVG_FORMAT.name) {
            return 8
        }
        return -1
    }

    private fun convertImageBitmapConfig(imageInfo: ImageInfo): Long {
        // Maps the bitmap_config extra to a number: "ARGB_8888" gives 8888, "RGB_565" gives 565,
        // and anything else or a missing key gives -1.
        val extraConfig = imageInfo.extras["bitmap_config"] ?: -1L
        if (extraConfig == "ARGB_8888") {
            return 8888L
        }
        if (extraConfig == "RGB_565") {
            return 565L
        }
        return -1L
    }


    /**
     * Returning true for every producer makes Fresco producers build and pass their extra maps.
     * checkAvgCost and addMultiFallBackInfo rely on those maps.
     */
    override fun requiresExtraMap(producerContext: ProducerContext, producerName: String): Boolean {
        return true
    }

    private fun checkThumbnailError(
        failed: Boolean,
        event: String,
        producerName: String,
        throwable: Throwable
    ) {
        // Reports the producer name, the triggering event and the throwable's text, with the flag
        // telling a failure apart from an extension event.
        DuBpm.BpmReporter.report(
            section = DuBpm.Section.ThumbnailError,
            extras = mapOf(
                "isFailed" to failed.toString(),
                "event" to event,
                "producerName" to producerName,
                "throwable" to throwable.toString()
            )
        )
    }

    /**
     * One timed span. state becomes true only when a finish is recorded, and doUpload only counts
     * spans with state true.
     */
    data class ProducerTimes(
        var startTime: Long = 0L,
        var finishTime: Long = 0L,
        var state: Boolean = false,
    )

    /**
     * 内部使用的apm统计变量，避免污染对外apm统计数据
     * [requestTotal]: 统计接口总的耗时，从submit开始到最后数据回传为止
     */
    class DuImageApmInternalOptions {
        /**
         * requestTotal times the whole load, and producerMap times each producer by name. Producer
         * callbacks may arrive on different threads, so producerMap is a ConcurrentHashMap.
         */
        var requestTotal = ProducerTimes()
        var producerMap = ConcurrentHashMap<String, ProducerTimes>()
    }

    companion object {
        /**
         * A single executor shared by every instance. All record changes run as tasks on it, and
         * each new thread is named with an increasing counter.
         */
        private val executor: ExecutorService = ClassUtils.newExecutor(object : ThreadFactory {
            private val mCount = AtomicInteger(1)
            override fun newThread(r: Runnable): Thread {
                return NamedThread(
                    r,
                    "Du-Image-Apm #" + mCount.getAndIncrement(),
                    "\u200bcom.facebook.imagepipeline.producers.ApmRequestListener\$Companion\$executor\$1"
                )
            }
        }, "\u200bcom.facebook.imagepipeline.producers.ApmRequestListener")

        /**
         * Shared by all instances. Until updateSlideshow is called, callbacks go to a
         * NoOpApmListener.
         */
        private var iSlideshowBlink: ApmEventListener = NoOpApmListener()

        private fun getTime(): Long {
            return System.currentTimeMillis()
        }

        /**
         * Posts the block to the shared executor and returns at once. Any exception from the block
         * surfaces on the executor thread, not at the caller.
         */
        @JvmStatic
        fun execute(run: () -> Unit) {
            executor.execute {
                run()
            }
        }

        /**
         * Replaces the forwarding listener for all instances. Tasks already queued use whichever
         * listener is set when they run.
         */
        fun updateSlideshow(listener: ApmEventListener) {
            iSlideshowBlink = listener
        }

        /**
         * Queues a flush behind any callbacks already submitted to the executor.
         */
        fun trackBlinkInfo() {
            execute {
                iSlideshowBlink.onFlush()
            }
        }

        /**
         * Queues the listener's trim-memory callback on the same executor as all other work.
         */
        fun trackLogInfo() {
            execute {
                iSlideshowBlink.onTrimMemory()
            }
        }
    }
}
