/*
 * Watches on-screen image views for blank or single-colored content and reports them. The activity
 * and fragment callbacks track which pages are showing and hand page tasks to the single-thread
 * scheduler. The visibility listener records each visible image in imgInfoMap and, on the first
 * image, starts the repeating BlankImgLoopRunnable. The companion helpers sample one image's
 * colors, capture the window, re-check blank keys through lruCache and sample traffic, while
 * uploadBlankInfo builds the report under a per-page quota. shutDown tears down the shared state,
 * and reportError calls it, so any caught callback failure stops detection for good.
 */
package com.torveria.duapp.libs.whiteCyneZa

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.TrafficStats
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.SparseIntArray
import android.view.PixelCopy
import android.view.Window
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.InfoProviderRegistry
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.ImageVisibilityListener
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.ReentrantLRU
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.model.ImgLoadProgress
import com.torveria.duapp.libs.whiteCyneZa.utils.TrafficUtils
import com.torveria.peldalio.threadpool.canary.proxy.ShadowScheduledExecutor
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import logger.XLogger
import app.thread.ApmHandlerThread
import app.thread.NamedThreadPoolExecutor
import threads.NamedThreadFactory
import app.result.BlankResult
import com.torveria.duapp.common.helper.json.GsonHelper

class BlankImgDetect {

    companion object {

        /**
         * 分析图单张图片颜色占比
         */
        @JvmStatic
        fun analyzeImageColor(detect: BlankImgDetect, iv: ImageView): BlankResult? {
            // Returns null when neither side exceeds detectBitmapSideLength or when the drawable
            // checker says the image is not drawn; otherwise the view is scaled into a square
            // bitmap and sampled on a grid.
            val width = iv.width
            val height = iv.height
            var result: BlankResult? = null
            val detectBitmapSideLength = detect.config.detectBitmapSideLength
            if (width > detectBitmapSideLength || height > detectBitmapSideLength) {
                // Each axis is scaled on its own, ignoring aspect ratio: with a side length of 100
                // and a 400x200 view, the scales are 0.25 and 0.5, so the whole view fits the
                // 100x100 bitmap.
                val scalePwRatio = detectBitmapSideLength * 1.0f / width
                val scalePhRatio = detectBitmapSideLength * 1.0f / height
                val bitmapToDetect =
                    Bitmap.createBitmap(
                        detectBitmapSideLength,
                        detectBitmapSideLength,
                        Bitmap.Config.ARGB_8888
                    )
                val canvas = Canvas(bitmapToDetect)
                val matrix = Matrix()
                matrix.setScale(scalePwRatio, scalePhRatio)
                canvas.setMatrix(matrix)
                // This check runs after the bitmap is allocated, so the bitmap is recycled before
                // the early null return.
                if (InfoProviderRegistry.drawableValidityChecker?.isImageDrawn(iv) == false) {
                    bitmapToDetect.recycle()
                    return null
                }
                iv.draw(canvas)
                val xs = detect.config.detectPixelSideCount
                val percentage = detect.config.maxColorPer
                if (!bitmapToDetect.isRecycled) {
                    val detectWidth = bitmapToDetect.width
                    val detectHeight = bitmapToDetect.height
                    // count is the number of samples per axis, capped at the bitmap area; a zero
                    // count yields a non-blank result with an empty color.
                    val count = xs.coerceAtMost((detectWidth * detectHeight * 1.0f).toInt())
                    if (count != 0) {
                        //定义一个数组，用来存放各种颜色及其像素数
                        val colorNum: SparseIntArray =
                            SparseIntArray() //这个类是java中的ArrayMap<int,int>，但是优化过的，性能更好
                        // Each axis is split into count+1 gaps: 100 px with count 10 gives a 9 px
                        // step, so at most 10x10 = 100 pixels are read.
                        val xm = detectWidth / (count + 1) //遍历视图的横穿步长
                        var wdi = xm //遍历开始的位置
                        val ym = detectHeight / (count + 1) //遍历视图的纵向步长
                        var hdi = ym //遍历开始的位置
                        // Both loops count i down, and the outer loop saves its counter in h while
                        // the inner loop reuses i.
                        var i = count //循环计数用

                        while (i > 0 && hdi < detectHeight) {
                            val h = i
                            i = count
                            while (i > 0 && wdi < detectWidth) {
                                val w = i
                                val index = bitmapToDetect.getPixel(wdi, hdi)
                                // SparseIntArray.get returns 0 for a missing key, so the first
                                // sighting of a color stores 1.
                                colorNum.put(index, colorNum.get(index) + 1)
                                wdi += xm
                                i = w
                                i--
                            }
                            wdi = 0
                            hdi += ym
                            i = h
                            i--
                        } //以上颜色计数结束
                        var maxCount = 0 //个数最多的颜色的像素个数
                        var maxColor = 0 //个数最多的颜色的颜色值
                        // On a tie the earlier key in the array wins, because only a strictly
                        // larger count replaces the maximum.
                        for (j in 0 until colorNum.size()) {
                            val tColor: Int = colorNum.keyAt(j)
                            val tCount: Int = colorNum.valueAt(j)
                            if (tCount > maxCount) { //找到个数最多的颜色
                                maxCount = tCount
                                maxColor = tColor
                            }
                        }
                        // A hit needs the dominant color above maxColorPer of count*count yet
                        // below count*count. With count 10 and maxColorPer 0.9, 91 to 99 matches
                        // give true and 100 gives false; 95 matches store a ratio of 0.95.
                        val per: Boolean =
                            maxCount > (count * count * percentage).toInt() && maxCount < count * count
                        // Formats the ARGB int as eight hex digits, so opaque white becomes
                        // #FFFFFFFF.
                        val colorStr = String.format("#%08X", maxColor)
                        result = BlankResult(
                            per, colorStr, maxCount * 1.0f / (count * count)
                        )
                    } else {
                        result = BlankResult(false, "", 0f)
                    }
                }
                // Every path that reaches here recycles the bitmap, including the zero-count case.
                bitmapToDetect.recycle()
            }
            return result
        }


        /**
         * 截取活动的Window控件，生成bitmap
         */
        @JvmStatic
        suspend fun captureWindow(detect: BlankImgDetect, window: Window): String {
            // The coroutine stays suspended until a continuation callback resumes it. The caller
            // gets the string that callback supplies, or the thrown error.
            return suspendCoroutine {
                try {
                    val bitmap = Bitmap.createBitmap(
                        detect.config.captureWindowWidth,
                        detect.config.captureWindowHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    detect.handler?.let { handler ->
                        // 超时机制
                        val timeoutTask = ResumeWithEmptyTask(it)
                        // The timeout task goes on the same handler that receives the PixelCopy
                        // callback, so the timeout and the copy result are handled on one thread.
                        handler.postDelayed(timeoutTask, 500L)

                        val listener = BitmapCopyListener(it, bitmap, detect)
                        // PixelCopy copies the window surface into a bitmap sized by
                        // captureWindowWidth/Height and calls the listener on handler.
                        PixelCopy.request(window, bitmap, listener, handler)
                    } ?: run {
                        bitmap.recycle()
                        ResumeWithEmptyTask(it).run()
                    }
                } catch (e: Throwable) {
                    // Failures such as a failed bitmap allocation resume the caller with the
                    // exception instead of leaving it suspended.
                    it.resumeWithException(e)
                }
            }
        }

        /**
         * 二次检测类型为空白图的key
         * @param detect 实例
         * @param checkRes 当前检测结果
         * @param checkedImgResArray 已检测结果
         * @param currentTime 当前时间戳
         */
        @JvmStatic
        fun handleBlankImg(
            detect: BlankImgDetect,
            checkRes: ImgCheckRes,
            checkedImgResArray: ArrayList<ImgCheckRes>,
            currentTime: Long
        ) {
            // The check runs in two stages. The first blank sighting of a key only stores the
            // time, and a report is sent once the key is still blank after
            // blankImgExtraDetectTime. With 3000 ms, a key first seen at 10000 is reported by a
            // check at 13500 but not by one at 12000.
            val attachTime = detect.lruCache.get(checkRes.key)
            if (attachTime == null) {
                detect.lruCache.put(System.currentTimeMillis(), checkRes.key)
            } else {
                if (System.currentTimeMillis() - attachTime > detect.config.blankImgExtraDetectTime) {
                    detect.uploadBlankInfo(
                        "blankImage", checkedImgResArray, mutableListOf(checkRes), ""
                    )
                    detect.blankImgLogCount.getAndIncrement()
                    // The key is dropped from imgInfoMap so the reported image is not tracked
                    // further.
                    detect.removeRecord(checkRes)
                }
            }
        }


        /**
         * 记录并计算当前流量。有上次统计的情况下，算差；没有上次统计情况，不算。算完后重新记录流量
         * @param currentTime 当前时间戳
         */
        @JvmStatic
        fun recordTraffic(detect: BlankImgDetect, currentTime: Long) {
            // 本次流量信息
            val rxTotalBytes: Long = TrafficStats.getUidRxBytes(WhiteScreenManager.application.applicationInfo.uid)
            val txTotalBytes: Long = TrafficStats.getUidTxBytes(WhiteScreenManager.application.applicationInfo.uid)

            // 和上次统计信息计算，获得差值
            if (detect.lastRxBytes > 0 && detect.lastTxBytes > 0) {
                val trafficRecords = detect.trafficRecords
                // 流程流量计算
                val info = TrafficUtils.TrafficInfo(
                    rxTotalBytes - detect.lastRxBytes,
                    txTotalBytes - detect.lastTxBytes,
                    currentTime - detect.config.loopDelay,
                    currentTime
                )
                val items = trafficRecords.items
                // 超出容量时移除最旧的记录
                if (items.size == trafficRecords.maxSize) {
                    items.removeLast()
                }
                items.addFirst(info)
            }
            // 前缓存上次流量信息，用于下次计算
            detect.lastRxBytes = rxTotalBytes
            detect.lastTxBytes = txTotalBytes
        }
    }

    /**
     * Copies the shared counters into a report map; uploadBlankInfo and reportError both include
     * them.
     */
    fun addCounters(res: HashMap<String, String>) {
        val cache = lruCache
        val lock = cache.lock
        // The record count is read under the cache's read lock, so it cannot overlap the
        // write-locked clear in shutDown.
        val size = try {
            lock.readLock().lock()
            (cache.map as HashMap<*, *>).size
        } finally {
            lock.readLock().unlock()
        }
        res["detect_record_count"] = size.toString()
        res["white_screen_log_count"] = whiteScreenLogCount.get().toString()
        res["blank_img_log_count"] = blankImgLogCount.get().toString()
        res["circle_count"] = circleCount.get().toString()
    }

    fun removeRecord(checkRes: ImgCheckRes) {
        lruCache.put(-1L, checkRes.key)
        imgInfoMap.remove(checkRes.key)
    }

    /** The detection time (maxDetectLoopTime since the loop began) is over: the detector stops for good. */
    fun stopDetect() {
        XLogger.INSTANCE.getLogger("BlankImgDetect").info("BlankImgDetect", "stopDetect")
        shutDown()
    }

    /**
     * Order matters here. The visibility listener is removed and isShutDown set before the
     * executors and maps are cleared, so callbacks stop adding work first.
     */
    fun shutDown() {
        InfoProviderRegistry.listeners.remove(imageVisibilityListener)
        InfoProviderRegistry.imageLoadInfoProvider?.clear()
        isShutDown.set(true)
        scheduler.shutdown()
        workerPool.shutdown()
        imgInfoMap.clear()
        pageStatusMap.clear()
        val cache = lruCache
        val lock = cache.lock
        try {
            lock.writeLock().lock()
            // The map is cleared only while the cache is not marked released, and the write lock
            // keeps readers such as addCounters from seeing a half-cleared map.
            if (!cache.released.get()) {
                (cache.map as LinkedHashMap<*, *>).clear()
            }
        } finally {
            lock.writeLock().unlock()
        }
        pageLogQuota.clear()
        receiverThread.quitSafely()
        // With handler null, later captureWindow calls skip PixelCopy.
        handler = null
        trafficRecords.items.clear()
        XLogger.INSTANCE.getLogger("BlankImgDetect").info("BlankImgDetect", "shutDown")
    }

    /**
     * 准备上传的信息并上传
     */
    fun uploadBlankInfo(
        errorName: String,
        suspiciousRes: java.util.ArrayList<ImgCheckRes>,
        bolkImgRes: List<ImgCheckRes>,
        windowContent: String
    ) {
        // bolkImgRes must be non-empty, because its first entry names the page charged against the
        // quota.
        val pn = bolkImgRes[0].pageName
        val data = HashMap<String, String>()
        addCounters(data)
        data["moduleId"] = "BlankImgDetect"
        data["tag"] = errorName
        data["blankPageName"] = pn
        data["windowContent"] = windowContent
        // The traffic history goes into the report only when recordTrafficEnable is set.
        if (config.recordTrafficEnable) {
            data["flow_details_v2"] = GsonHelper.getGson().toJson(trafficRecords.items.toList())
        }
        data["detectImgCount"] = suspiciousRes.size.toString()
        data["blankImgCount"] = bolkImgRes.size.toString()
        val gson = GsonHelper.getGson()
        data["net_ready_img_requests"] = gson.toJson(InfoProviderRegistry.networkFetcherInfoProvider?.secondaryInfo)
        data["net_running_img_requests"] = gson.toJson(InfoProviderRegistry.networkFetcherInfoProvider?.primaryInfo)
        data["img_ready_requests"] = gson.toJson(InfoProviderRegistry.okHttpInfoProvider?.secondaryInfo)
        data["img_running_requests"] = gson.toJson(InfoProviderRegistry.okHttpInfoProvider?.primaryInfo)
        data["net_running_request_details"] = gson.toJson(InfoProviderRegistry.imageLoadInfoProvider?.cachedObjects)
        data["img_running_request_details"] = gson.toJson(InfoProviderRegistry.imageLogProvider?.imageLogList)

        data["blankImgNetInfo"] = gson.toJson(bolkImgRes)
        // Extra provider entries are merged last, so they overwrite any earlier key with the same
        // name.
        val diffInfo = InfoProviderRegistry.imageLoadInfoProvider?.extraInfo ?: emptyMap()
        data.putAll(diffInfo)

        // Each page starts with logQuotaEachPage uploads. With a quota of 2, the first two reports
        // for a page are sent; later ones are only logged locally with windowContent blanked.
        if (!pageLogQuota.containsKey(pn)) {
            pageLogQuota[pn] = config.logQuotaEachPage
        }
        pageLogQuota[pn]?.let {
            if (it > 0) {
                pageLogQuota[pn] = it - 1
            } else {
                val logger = XLogger.INSTANCE
                logger.getLogger("BlankImgDetect").info("BlankImgDetect", "page $pn logQuota exceeded")
                data["windowContent"] = ""
                logger.getLogger("BlankImgDetect").info("BlankImgDetect", data.toString())
                // 日志配额
                return
            }
        }

        // The flag is set if any suspicious result needs a frame graph and sampling allows it; a
        // later entry cannot unset it.
        suspiciousRes.forEach {
            if (config.isUploadFrameGraphEnable(WhiteScreenManager.sampleValue) && it.needFrameGraph) {
                data["compressedFlameGraph"] = "1"
            }
        }
        WhiteScreenManager.callback.reportData(data)
    }

    /**
     * Any error reported here shuts the whole detector down, so one failing callback ends
     * detection.
     */
    fun reportError(issueSource: String, it: Throwable) {
        val additionalData = LinkedHashMap<String, String>()
        addCounters(additionalData)
        additionalData["tag"] = "BlankImgDetect"
        additionalData["issueSource"] = issueSource
        WhiteScreenManager.callback.reportException(it, additionalData)
        shutDown()
    }

    data class PageStatusInfo(val status: Int = 0, val pageName: String = "")

    /**
     * config, lruCache and trafficRecords are lateinit and must be assigned before the callbacks
     * or the loop use them.
     */
    lateinit var config: BlankImgConfig
    /**
     * Holds -1 until the loop starts; it is set to uptime when the first visible image starts the
     * loop.
     */
    @Volatile
    var lastLoopTime: Long = -1
    val isShutDown = AtomicBoolean(false)

    /**
     * 记录循环次数
     */
    val circleCount = AtomicInteger(0)

    val whiteScreenLogCount = AtomicInteger(0)
    val blankImgLogCount = AtomicInteger(0)

    /**
     * 页面维度采样配额
     */
    val pageLogQuota = LinkedHashMap<String, Int>()

    /**
     * Held weakly so a finished activity is not kept alive; it is updated on every resume, whether
     * or not the page is a target.
     */
    @Volatile
    var currentActivity: WeakReference<Activity>? = null

    /**
     * Keyed by image key. onImageViewVisible fills it, and invisibility, removeRecord and shutDown
     * empty it.
     */
    val imgInfoMap = ConcurrentHashMap<String, ImgInfo>()

    /**
     * Keyed by the hashCode of an activity's decor view or a fragment's view. Status 0 is written
     * on pause or stop, and the entry is dropped on destroy.
     */
    val pageStatusMap = ConcurrentHashMap<Int, PageStatusInfo>()

    lateinit var lruCache: ReentrantLRU<String, Long>

    /**
     * One core thread that may time out when idle, with keep-alive forced to 10 ms if unset. It is
     * wrapped so callers cannot reconfigure it, and it runs the loop and the page tasks one at a
     * time.
     */
    val scheduler: ScheduledExecutorService = run {
        val rejectHandler = SinglePoolRejectHandler()
        val threadFactory =
            NamedThreadFactory(Executors.defaultThreadFactory(), "\u200bcom.torveria.duapp.libs.whiteCyneZa.BlankImgDetect")
        val executor: ShadowScheduledExecutor = ShadowScheduledExecutor(
            1,
            threadFactory,
            rejectHandler,
            "\u200bcom/didiglobal/booster/instrument/ShadowScheduledThreadPoolExecutor"
        )
        if (executor.getKeepAliveTime(TimeUnit.NANOSECONDS) <= 0L) {
            executor.setKeepAliveTime(10L, TimeUnit.MILLISECONDS)
        }
        executor.allowCoreThreadTimeOut(true)
        Executors.unconfigurableScheduledExecutorService(executor)
    }
    /**
     * The pool has no core threads and uses a SynchronousQueue, so each task is handed straight to
     * an idle or new thread. Idle threads exit after 60 s.
     */
    val workerPool = NamedThreadPoolExecutor(
        0,
        Int.MAX_VALUE,
        60L,
        TimeUnit.SECONDS,
        SynchronousQueue<Runnable>(),
        ImgDetectPoolRejectHandler(),
        "\u200bcom.torveria.duapp.libs.whiteCyneZa.BlankImgDetect"
    )

    /**
     * Its handler receives PixelCopy results and capture timeouts; captureWindow treats a null
     * handler as absent.
     */
    val receiverThread: ApmHandlerThread = ApmHandlerThread(
        "BlankImgDetectWindowCaptureReceiver",
        "\u200bcom.torveria.duapp.libs.whiteCyneZa.BlankImgDetect"
    )
    var handler: Handler? = null

    lateinit var trafficRecords: TrafficRecordRing<TrafficUtils.TrafficInfo>
    /**
     * The last cumulative uid byte totals; 0 means there is no baseline yet.
     */
    var lastRxBytes: Long = 0
    var lastTxBytes: Long = 0

    @Keep
    data class ImgCheckRes(
        val res: Boolean,
        val color: String,
        val maxPercent: Float,
        val key: String,
        val imgWidth: Int,
        val imgHeight: Int,
        val relaX: Int = 0,
        val relaY: Int = 0,
        val pageName: String = "",
        val imgProgress: ImgLoadProgress,
        val netProgress: ImgLoadProgress,
        val attachTime: Long = -1L,
        val needFrameGraph: Boolean = false
    )

    /**
     * The weak reference lets a tracked view be collected; attachTime is the wall-clock time the
     * view became visible.
     */
    data class ImgInfo(val imgRef: WeakReference<ImageView>, val attachTime: Long, var status: Int = 1,
                       var backupUrl: String = "")

    var initialized: Boolean = false
    /**
     * Guards the one-time start of the loop on the first visible image.
     */
    var loopStarted2: Boolean = false

    val imageVisibilityListener: ImageVisibilityListener = object : ImageVisibilityListener {

        override fun onImageViewVisible(imageViewRef: WeakReference<ImageView>, key: String) {
            try {
                // The first visible image schedules BlankImgLoopRunnable after loopInitialDelay
                // with a fixed delay of loopDelay; later calls only record the image.
                if (!loopStarted2) {
                    lastLoopTime = SystemClock.uptimeMillis()
                    XLogger.INSTANCE.getLogger("BlankImgDetect").info("BlankImgDetect", "loop init")
                    scheduler.scheduleWithFixedDelay(
                        BlankImgLoopRunnable(this@BlankImgDetect),
                        config.loopInitialDelay,
                        config.loopDelay,
                        TimeUnit.MILLISECONDS
                    )
                    loopStarted2 = true
                }

                // An empty key is not tracked, though it can still start the loop.
                if (key != "") {
                    imgInfoMap += Pair(key, ImgInfo(imageViewRef, System.currentTimeMillis()))
                }
            } catch (e: Throwable) {
                reportError("onImageViewVisible", e)
            }
        }

        override fun onImageViewInvisible(key: String) {
            imgInfoMap.remove(key)
        }

    }

    val fragmentLifecycle = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            try {
                val activityName = f.activity?.javaClass?.name
                // Runs only for activities listed in targetPage whose entry holds all or this
                // fragment's class name; a null activity name finds no entry.
                if (!isShutDown.get() && config.targetPage[activityName]?.let { it.contains("all") || it.contains(f.javaClass.name) } == true) {
                    // A fragment without a view is skipped; the view's hashCode is the page id
                    // used in pageStatusMap.
                    val vId = f.view?.hashCode() ?: return
                    scheduler.execute(AgeRecordsWithLabelTask(this@BlankImgDetect, vId,
                        activityName, f.javaClass.name))
                }
            } catch (e: Throwable) {
                reportError("onFragmentResumed", e)
            }
        }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            super.onFragmentPaused(fm, f)
            try {
                if (!isShutDown.get()) {
                    f.view?.let { view ->
                        pageStatusMap[view.hashCode()] = PageStatusInfo(0)
                    }
                }
            } catch (e: Throwable) {
                reportError("onFragmentPaused", e)
            }
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            super.onFragmentDestroyed(fm, f)
            try {
                // After shutdown the callbacks unregister themselves one by one as fragments are
                // destroyed.
                if (isShutDown.get()) {
                    f.activity
                        ?.supportFragmentManager
                        ?.unregisterFragmentLifecycleCallbacks(this)
                    return
                }

                val view = f.view ?: return
                pageStatusMap.remove(view.hashCode())
            } catch (e: Throwable) {
                reportError("onFragmentDestroyed", e)
            }
        }
    }

    val activityLifecycle: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        // Counts FragmentActivity registrations so the activity callbacks unregister only after
        // the last one is removed following shutdown.
        var registeredFragmentCallbacks = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            try {
                if (!isShutDown.get() && activity is FragmentActivity) {
                    // Registering recursively also covers child fragments.
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                        fragmentLifecycle,
                        true
                    )
                    registeredFragmentCallbacks++
                }
            } catch (e: Throwable) {
                reportError("onActivityCreated", e)
            }
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            try {

                // Map.contains checks for an all key, so either a global all entry or an all entry
                // for this activity matches.
                if (!isShutDown.get() && (config.targetPage.contains("all") || config.targetPage[activity.javaClass.name]?.contains("all") == true)
                ) {
                    val vId = activity.window.decorView.hashCode()
                    scheduler.execute(
                        AgeRecordsTask(
                            this@BlankImgDetect,
                            vId,
                            activity.javaClass.name
                        )
                    )
                }
                currentActivity = WeakReference(activity)
            } catch (e: Throwable) {
                reportError("onActivityResumed", e)
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            try {
                if (!isShutDown.get()) {
                    activity.let {
                        pageStatusMap[it.window.decorView.hashCode()] = PageStatusInfo(0)
                    }
                }
            } catch (e: Throwable) {
                reportError("onActivityStopped", e)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            try {
                if (activity is FragmentActivity) {
                    activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(
                        fragmentLifecycle
                    )
                    registeredFragmentCallbacks--
                }
                pageStatusMap.remove(activity.window.decorView.hashCode())

                // Cleanup waits for destroy, so every registered FragmentManager is unregistered
                // before the application callbacks are removed.
                if (isShutDown.get() && registeredFragmentCallbacks == 0) {
                    WhiteScreenManager.application.unregisterActivityLifecycleCallbacks(activityLifecycle)
                }
            } catch (e: Throwable) {
                reportError("onActivityDestroyed", e)
            }
        }
    }
}
