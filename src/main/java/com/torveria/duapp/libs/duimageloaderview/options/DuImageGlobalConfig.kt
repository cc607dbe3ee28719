/*
 * Holds process-wide switches, thresholds, host lists and listeners for the image loader, each
 * starting at a hard-coded default. oomConfigCenterChangeV2 overwrites them from a remote JSON
 * object, mostly by turning remote numbers into booleans through a comparison with the caller's
 * rate. Only the first call, while needsFullConfig is still true, parses the host lists and maps,
 * installs a SlideshowBlink as apmListener, and starts three repeating report loops on a
 * main-looper TraceHandler; later calls refresh only the fields set outside that block.
 * parseStringList and parseMap fill caller-owned collections from JSON strings and print, rather
 * than throw, parse failures.
 */
package com.torveria.duapp.libs.duimageloaderview.options

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.facebook.common.logging.FLog
import com.facebook.imagepipeline.memory.DefaultFlexByteArrayPoolParams
import com.facebook.imagepipeline.producers.ApmRequestListener
import com.torveria.duapp.libs.duimageloaderview.apm.ApmEventListener
import com.torveria.duapp.libs.duimageloaderview.apm.DuImagePerfDataListener
import com.torveria.duapp.libs.duimageloaderview.apm.ImageTarget
import com.torveria.duapp.libs.duimageloaderview.apm.NoOpApmListener
import com.torveria.duapp.libs.duimageloaderview.apm.SlideshowBlink
import org.json.JSONArray
import org.json.JSONObject
import java.util.AbstractMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * 图片组件全局配置管理
 */
object DuImageGlobalConfig {

    // 是否启用新版视频缩略图
    var enableNewVideoThumbnail = false
    // 是否启用新版图片缩略图
    var enableNewImageThumbnail = false
    // 是否启用性能监控线程
    var enableMonitorPerfThread = false
    // 是否启用新版动画帧执行器
    @JvmField
    var enableNewAnimFrameExecutor = false
    // 是否使用真实 URL 检测空白图片
    var useRealUrl4BlankImgDetect = false
    // 是否启用低位图 32 API
    var enableLowBitmap32Api = false
    // 是否允许所有设备使用低位图解码
    var enableAllCanDownBitmap = false
    // 是否启用低内存位图功能 V2 版本
    var enableLowBitmapFuncV2 = false
    // 是否支持预加载线程
    @JvmField
    var supportPreloadThread = false
    // 是否支持切换到后台线程
    var supportToBackGroundThread = false
    // 是否启用避免位图解码池
    var enableAvoidBitmapDecodePool = false
    // 是否启用主机名替换
    var enableHostReplace = false
    // 是否启用 HTTPS 转换（V2）
    var convert2HttpsV2 = false
    /**
     * Stays false until the first full remote config; a missing key then reads as 1.0, so any rate
     * up to 1.0 turns it on.
     */
    var enableHostConfigByRemote = false

    @JvmField
    var enabled = false

    @JvmField
    var imageTarget: ImageTarget? = null
    // 是否监控所有 OOM 情况
    var oomMonitorAll = false
    var extraFlag = false
    // 禁用本地磁盘缓存
    @JvmField
    var disableLocalImageDisk = false
    // 是否使用异步加载
    var asyncLoad = false
    // 是否记录图片可见性更新日志
    var logImageVisibilityUpdated = false
    // 是否启用生产者耗时监控
    var openProducerCostMonitor = false
    // 监控解码问题 V2 版本
    var monitorDecodeV2 = false
    // 是否启用缩放插页边框
    @JvmField
    var enableScaleInsetBorder = true
    // 是否启用优先级队列
    var priorityQueueEnabled = true
    // 平均总数量
    var avgTotalCount = 40
    // 高优先级平均总数量
    var avgHighPriTotalCount = 15

    /** When set, ImageUrlConverter asks the CDN for the original size instead of one scaled to the screen. */
    var disableSizeScale = false

    /** The image request reports which short-edge rule sized it (ApmRequestListener's imgExtra). */
    var shortEdgeRule = false

    /** When on, a load whose producer stage costs pass [slowProducerThresholds] is reported as slow. */
    var slowProducerTrackerEnabled = false

    /** Cost limit in ms by producer stage name (the keys of DuImageApmOptions.imgExtra). */
    val slowProducerThresholds = ConcurrentHashMap<String, Long>()
    // 是否启用调整大小的缩略图
    @JvmField
    var enableResizedThumbnail = true

    /** When set, ApngDrawable renders frames in the bitmap config the image was decoded with, not ARGB_8888. */
    @JvmField
    var useCustomBitmapConfig = false

    /** When set, every request decodes only a static image (ImageDecodeOptions.forceStaticImage). */
    @JvmField
    var forceStaticImage = false

    /**
     * In a 32-bit process, animated frames are decoded by Fresco's native-memory (purgeable)
     * decoder: PlatformDecoderFactory's gingerbreadDecoderEnabled choice.
     */
    @JvmField
    var enable32BitDecoderOption = false

    /** When set, a request with a postprocessor decodes in ARGB_8888 whatever its options ask. */
    @JvmField
    var disableAutoDownBitmapConfig = false

    /** When set, network images are fetched by DuNewOkHttpNetworkFetcher instead of the prioritized OkHttp fetcher. */
    var useNewOkHttpFetcher = false

    /** Whether image loads are reported and traced; DuImageInitializer.Builder.build turns both off. */
    val reportConfig = ReportConfig()

    /** HeifFormatDecoder decodes in the request's bitmap config instead of ARGB_8888. */
    var useDecodeOptionsBitmapConfig = false

    /** HeifFormatDecoder reports a decode that gave no bitmap. */
    var enableDecodeNullBitmapReport = false

    /** HEIF bitmaps from the platform decoder keep the image's rotation and EXIF orientation. */
    var autoHeifAdaptRotate = false

    /** Set once the bitmap pool first reaches its hard cap; DuOpPoolStatsTracker trims the cache then. */
    var hardCapHandled = false

    /**
     * Filled from the remote key cacheFileWaitTimeV2, read as an int and widened to Long, on every
     * remote update.
     */
    var cacheFileWaitTime = 1000L
    /**
     * Defaults to on; only the first full remote config can turn it off, and a missing key reads
     * as 1.0.
     */
    @JvmField
    var enableNewAnimatedCacheV2 = true
    @JvmField
    var enableAnimatedCompareOnlyUriV2 = true

    /**
     * Held as lambdas so the answer is worked out at each call rather than fixed when this object
     * loads; both answer false until the host assigns its own.
     */
    var enableDegradeBitmapConfigOnLowLevelDevice: () -> Boolean = { false }
    var isLowLevelDevice: () -> Boolean = { false }

    // HTTPS 转换白名单域名列表
    @JvmField
    val convert2HttpsWhiteHosts = ArrayList<String>()
    // HTTPS 转换黑名单路径列表
    @JvmField
    val convert2HttpsBlackPaths = ArrayList<String>()

    // 图片主机替换映射表
    @JvmField
    val imgHostReplaceMap = HashMap<String, String>()

    /**
     * aliYunDomains, byteYunDomains and qiNiuDomains are each replaced whole by the first full
     * remote config, but only when the matching key parses to a non-empty list; a blank or
     * unparsable value keeps these defaults.
     */
    @JvmStatic
    var aliYunDomains = listOf(".imgapp.example",
        ".mall.example",
        "cdn.imgcdn.example",
        "cdn-txbak.imgcdn.example",
        "h5static.imgcdn.example",
        "s.resale.example",
        ".imgapp-net.example",
        "live.imgcdn.example",
    )

    @JvmStatic
    var byteYunDomains = listOf(
        "imagex-cdn.mall.example",
        "bd-image-test-cdn.mall.example",
        "imagex-cdn.imgapp.example",
    )

    @JvmStatic
    var qiNiuDomains = listOf(
        "img.legacycdn.example",
        "qiniu.imgcdn.example"
    )

    /**
     * Keys and values start with "//" so they match the part after the URL scheme; a non-empty
     * toHeifHostReplaceConfig from the first full remote config swaps in a new map rather than
     * merging into this one.
     */
    @JvmStatic
    var toHeifHostReplaceMap = mapOf(
        "//image-cdn.mall.example" to "//imagex-cdn.imgapp.example",
        "//cdn.mall.example" to "//imagex-cdn.imgapp.example",
        "//image-cdn.imgapp.example" to "//imagex-cdn.imgapp.example",
        "//cdn.imgapp.example" to "//imagex-cdn.imgapp.example",
    )

    var aliYunVideoDomains = listOf(
        "videocdn.mall.example",
        "video-cdn.imgapp.example",
        "video-cdn-auth.imgapp.example"
    )

    /**
     * turtleTime 时间阈值
     */
    var turtleTime: Int = 3000

    /**
     * 调试模式状态
     */
    val debugState = DebugState()

    /**
     * 卡顿次数统计
     */
    val blinkCount = AtomicLong(0L)

    /**
     * 卡顿时间日志配置
     */
    var blinkTimeLogConfig = 2

    /**
     * 位图最大内存大小
     */
    var picMaxSizeInMemory = 100

    /**
     * 静态图最大内存大小
     */
    var picMaxStaticSizeInMemory = 10

    /**
     * APM 监控事件监听器
     */
    @JvmField
    var apmListener: ApmEventListener = NoOpApmListener()

    /**
     * 最小本地日志级别
     */
    var minimumLocalLogLevel = 6

    /**
     * 直接使用固定尺寸加载
     */
    var directLoadWithSetSize = true

    /**
     * 生产者耗时监控映射表
     */
    val producerCostMonitorMap = ConcurrentHashMap<String, Long>()

    /**
     * 是否需要完整配置
     */
    var needsFullConfig = true

    /**
     * 解码堆栈转储大小
     */
    var decodeStackDumpSize = 200

    /**
     * 启用卡顿堆栈转储
     */
    var enableBlinkDumpStack = false

    /**
     * 启用性能堆栈转储
     */
    var enablePerfDumpStack = false

    /**
     * 是否启用 shortFixImgPull
     */
    var shortFixImgPullEnable = false

    /**
     * 禁用圆形重复边缘
     */
    var disableRoundRepeatEdge = false

    var enableFileSizeCheck = false

    // 调试时在图片上绘制 Fresco 的调试信息
    var debugOverlayEnabled = false
    /**
     * Both flags must be set, so turning on debugOverlayEnabled alone draws nothing until
     * debugState.debugEnabled is also true.
     */
    fun isDebugOverlayEnabled(): Boolean = debugState.debugEnabled && debugOverlayEnabled

    // 异步构建请求时用普通后台线程池（否则用轻量线程池）
    var useBackgroundExecutor = false

    // 提交请求的日志按 warning 级别打印
    var logSubmitAsWarning = false

    // 强制不播放动图（只显示首帧）
    var forceStopAnimation = false

    // 大动图总是降采样解码
    var limitBigAnimation = false

    // 磁盘缓存未命中时再按 CDN 备用地址查找缓存文件
    var isFixNullCacheFile = false

    // 解码线程占满且排队数超过阈值时，Blink 上报附带解码详情
    var decodeDetailEnabled = false
    var decodeQueueThreshold = 10
    // 解码阻塞时导出一次解码线程堆栈
    var decodeStackDumpEnabled = false
    // 解码阻塞的累计次数
    val decodeBlockCount = AtomicLong(0L)

    // 加载未结束且耗时超过该值（毫秒）时按慢加载上报
    var slowLoadingThreshold = 5000L
    // 慢加载上报时附带线程堆栈
    var enableSlowLoadingStackDump = false

    // 是否在 attach 时转换图片 url
    var enableUrlConvert = true

    // 设置了 resize 时是否不等测量完成就加载
    var loadWithoutMeasure = false

    // 监听图片 View 的 attach/detach（url 为去掉后缀的 key）
    var imageMonitor: ImageViewMonitor? = null

    /**
     * attach hands over a WeakReference, so a monitor that stores it does not keep the view alive;
     * detach passes only the key, so an implementation has to find its entry by that key.
     */
    interface ImageViewMonitor {
        fun onViewAttached(view: java.lang.ref.WeakReference<out android.view.View>, key: String)
        fun onViewDetached(key: String)
    }

    /**
     * 最大解码线程数（DEFAULT_MAX_NUM_THREADS 的一半，至少为 1）
     */
    val maxDecodeThreads = 1.coerceAtLeast(DefaultFlexByteArrayPoolParams.DEFAULT_MAX_NUM_THREADS / 2)

    /**
     * 检查卡顿监控是否启用
     */
    @JvmStatic
    fun isBlinkMonitorEnabled(): Boolean {
        // Needs both monitorDecodeV2 and a blinkCount that has reached blinkTimeLogConfig; with
        // the default of 2, counts 0 and 1 give false and the second counted blink gives true.
        return monitorDecodeV2 && blinkCount.get() >= blinkTimeLogConfig
    }

    /**
     * 检查调试日志是否启用
     */
    fun isDebugLoggable(): Boolean {
        // True if either the DuImage-DEBUG tag is loggable at DEBUG in the system log settings or
        // the in-app debug flag is on.
        return Log.isLoggable("DuImage-DEBUG", Log.DEBUG) || debugState.debugEnabled
    }

    /**
     * Volatile makes a newly assigned reference visible to other threads; it does not cover
     * changes made inside the object it points to.
     */
    @JvmField
    @Volatile
    var cdnFallbackConfig =
        DuImageCdnFallbackConfig(false)

    /**
     * 通过远程配置更新组件配置
     * @param json 远程配置 JSON 对象
     * @param rate 与配置值比较的阈值
     * @param selfDefine 用于匹配 LocalLogAllUid 的标识
     * @param selfDefineByNative 用于匹配 LocalLogAllUid 的另一标识
     */
    @JvmStatic
    fun oomConfigCenterChangeV2(json: JSONObject, rate: Float, selfDefine: String?, selfDefineByNative: String?) {
        // 初始化图片参数
        picMaxSizeInMemory = json.optInt("picMaxSizeInMemory", 100)
        oomMonitorAll = json.optBoolean("oomMonitorAll", false)
        picMaxStaticSizeInMemory = json.optInt("picMaxStaticSizeInMemory", 10)

        // 初始化 turtleTime
        turtleTime = json.optInt("turtleTime", 3000)

        // 禁用本地图片磁盘缓存
        disableLocalImageDisk = json.optBoolean("disableLocalImageDisk", false)

        // 异步加载
        asyncLoad = json.optBoolean("asyncLoad", false)

        // 初始化日志等级
        minimumLocalLogLevel = json.optInt("minimumLocalLogLevel", 6)

        // LocalLogAllUid is comma-separated; each non-empty piece is trimmed and checked against
        // both ids. For example "u1, u2" with selfDefineByNative "u2" matches through the trimmed
        // " u2".
        val selfEnableMinimum = json.optString("LocalLogAllUid", "").split(",").filter { it.isNotEmpty() }.firstOrNull {
            it.trim() == selfDefine || it.trim() == selfDefineByNative
        }
        // Comes after the remote minimumLocalLogLevel is read, so a matching id always ends at
        // VERBOSE whatever level the JSON gave.
        if (selfEnableMinimum != null) {
            minimumLocalLogLevel = Log.VERBOSE
        }

        logImageVisibilityUpdated = json.optBoolean("logImageVisibilityUpdated", false)

        // A rate switch: it is on when the remote value is at least rate. Remote 0.3 with rate 0.2
        // gives on, and with rate 0.5 gives off; a missing key reads as 0.0, so it is on only for
        // a rate of 0 or less.
        openProducerCostMonitor = json.optDouble("openProducerCostMonitor", 0.0) >= rate

        // The map is filled only while the switch is on, and parseMap merges without clearing, so
        // keys from earlier updates stay; a non-numeric value makes getLong throw, which ends the
        // parse with the keys written so far.
        if (openProducerCostMonitor) {
            // 解析生产者耗时监控配置
            parseMap(json.optString("producerCostMonitor", ""), { data, key -> data.getLong(key) }, producerCostMonitorMap)
        }

        shortFixImgPullEnable = json.optDouble("shortFixImgPullEnable", 0.0) >= rate
        // Its missing-key default is 1.0, so unlike shortFixImgPullEnable it is on for any rate up
        // to 1.0.
        disableRoundRepeatEdge = json.optDouble("disableRoundRepeatEdge", 1.0) >= rate

        // 厂商控制
        val model = Build.BRAND.trim().lowercase(Locale.getDefault())
        // Both sides are lowercased and the pieces trimmed, so a BRAND of " BrandX " becomes
        // "brandx" and matches a list of "foo, BRANDX".
        val defaultOpen = json.optString("fixImgPullDefaultOpen", "").lowercase(Locale.getDefault()).split(",").filter { it.isNotEmpty() }.firstOrNull {
            it.trim() == model
        }

        // Runs after the rate check above, so a listed brand gets shortFixImgPullEnable on even
        // when its rate comparison gave false.
        if (defaultOpen != null) {
            shortFixImgPullEnable = true
        }

        // 监控解码问题 V2 版本
        monitorDecodeV2 = json.optDouble("monitorDecodeV2", 1.0) >= rate

        // 设置卡顿时间日志配置
        blinkTimeLogConfig = json.optInt("blinkTimeLogConfig", 2)

        decodeStackDumpSize = json.optInt("decodeStackDumpSize", 200)
        directLoadWithSetSize = json.optDouble("directLoadWithSetSize", 1.0) >= rate

        // 读取 directUseByteSoftDecode，结果未使用
        json.optDouble("directUseByteSoftDecode", 1.0)

        enableScaleInsetBorder = json.optDouble("enableScaleInsetBorder", 1.0) >= rate

        cacheFileWaitTime = json.optInt("cacheFileWaitTimeV2", 1000).toLong()

        enableBlinkDumpStack = json.optDouble("enableBlinkDumpStack", 1.0) >= rate

        enablePerfDumpStack = json.optDouble("enablePerfDumpStack", 0.0) >= rate
        // needsFullConfig starts true and is cleared at the end of this method, so this block runs
        // once unless it is set true again; running it again would start a second set of report
        // loops alongside the first.
        if (needsFullConfig) {
            // 是否启用 HTTPS 转换 V2
            convert2HttpsV2 = json.optDouble("convert2HttpsV2", 1.0) >= rate

            // 解析 HTTPS 转换白名单
            parseStringList(json.optString("convert2HttpsWhiteHosts",
                "[\"qiniu.imgcdn.example\",\"imagex-cdn.imgapp.example\",\"s.resale.example\",\"live.imgcdn.example\",\"tms-cdn.imgapp.example\",\"cdn.imgapp.example\",\"bucket.storage.example\",\"cdn.mall.example\",\"images.partner-img.example\",\"imagecdn-fall.imgapp.example\"]"),
                convert2HttpsWhiteHosts)

            // 解析 HTTPS 转换黑名单
            parseStringList(json.optString("convert2HttpsBlackPaths", ""), convert2HttpsBlackPaths)

            // 是否使用图片主机替换
            enableHostReplace = json.optDouble("enableHostReplace", 0.0) > rate

            // This test uses a strict >, so a remote value equal to rate leaves host replacement
            // off. The replacement map is merged into and never cleared, so entries from an
            // earlier parse remain.
            if (enableHostReplace) {
                // 解析图片主机替换配置
                parseMap(json.optString("imgHostReplaceConfig", ""), { data, key -> data.getString(key) }, imgHostReplaceMap)
            }

            enableHostConfigByRemote = json.optDouble("enableHostConfigByRemote", 1.0) >= rate
            // Parsed into a fresh map so that an empty or failed parse leaves the current
            // toHeifHostReplaceMap untouched.
            val map = LinkedHashMap<String, String>()
            parseMap(json.optString("toHeifHostReplaceConfig", ""), { data, key -> data.getString(key) }, map)
            if (map.isNotEmpty()) {
                toHeifHostReplaceMap = map
            }

            // The same pattern holds for all four domain lists: parse into a new list and assign
            // it only if it came out non-empty.
            val aliYunList = ArrayList<String>()
            parseStringList(json.optString("aliYunDomains", ""), aliYunList)
            if (aliYunList.isNotEmpty()) {
                aliYunDomains = aliYunList
            }

            val byteYunList = ArrayList<String>()
            parseStringList(json.optString("byteYunDomains", ""), byteYunList)
            if (byteYunList.isNotEmpty()) {
                byteYunDomains = byteYunList
            }

            val qiNiuList = ArrayList<String>()
            parseStringList(json.optString("qiNiuDomains", ""), qiNiuList)
            if (qiNiuList.isNotEmpty()) {
                qiNiuDomains = qiNiuList
            }

            val aliYunVideoList = ArrayList<String>()
            parseStringList(json.optString("aliYunVideoDomains", ""), aliYunVideoList)
            if (aliYunVideoList.isNotEmpty()) {
                aliYunVideoDomains = aliYunVideoList
            }

            // 是否启用性能监控线程
            enableMonitorPerfThread = json.optDouble("enableMonitorPerfThread", 1.0) >= rate

            // 是否支持预加载线程
            supportPreloadThread = json.optDouble("supportPreloadThread", 0.0) >= rate

            // 是否支持后台线程
            supportToBackGroundThread = json.optDouble("supportToBackGroundThread", 0.0) >= rate

            // 是否启用避免位图解码池
            enableAvoidBitmapDecodePool = json.optDouble("enableAvoidBitmapDecodePool", 0.0) >= rate
            enableLowBitmapFuncV2 = json.optDouble("enableLowBitmapFuncV2", 0.0) >= rate
            enableLowBitmap32Api = json.optDouble("enableLowBitmap32Api", 0.0) >= rate
            enableAllCanDownBitmap = json.optDouble("enableAllCanDownBitmap", 0.0) >= rate

            // 是否启用新版图片缩略图
            enableNewImageThumbnail = json.optDouble("enableNewImageThumbnail", 1.0) >= rate

            // 是否启用新版视频缩略图
            enableNewVideoThumbnail = json.optDouble("enableNewVideoThumbnail", 1.0) >= rate

            enableResizedThumbnail = json.optDouble("enableResizedThumbnail", 1.0) >= rate

            enableNewAnimatedCacheV2 = json.optDouble("enableNewAnimatedCacheV2", 1.0) >= rate

            enableAnimatedCompareOnlyUriV2 = json.optDouble("enableAnimatedCompareOnlyUriV2", 1.0) >= rate

            // 是否启用新版动画帧执行器
            enableNewAnimFrameExecutor = json.optDouble("enableNewAnimFrameExecutor", 1.0) >= rate
            // 优先级队列配置
            val network541 = runCatching { JSONObject(
                json.optString(
                    "network_queue_541",
                    "{\"value\":1.0,\"time\":-1}"
                )
            ) }.getOrElse { JSONObject() }
            // If network_queue_541 is not valid JSON, the empty JSONObject gives the same values
            // as the built-in default: value 1.0 and time -1.
            val queueRate = network541.optDouble("value", 1.0)
            val queueExpireTime = network541.optLong("time", -1)
            // Only negative counts fall back to 50 and 15; zero is kept. The fallback of 50
            // differs from the field's starting value of 40.
            val queueAvgTotalCount = json.optInt("avg_total_count", 50).let {
                if (it < 0) 50 else it
            }
            val queueAvgHighPriTotalCount = json.optInt("high_pri_avg_count", 15).let {
                if (it < 0) 15 else it
            }
            // A time of -1 means the queue setting never expires; any other value is compared as
            // epoch milliseconds against the current clock.
            val isExpire = if (queueExpireTime == -1L) {
                false
            } else {
                System.currentTimeMillis() >= queueExpireTime
            }
            // The test is strict: with value 0.6, a rate of 0.4 turns the queue on unless it has
            // expired, while a rate of 0.6 leaves it off.
            priorityQueueEnabled = rate < queueRate && !isExpire
            avgTotalCount = queueAvgTotalCount
            avgHighPriTotalCount = queueAvgHighPriTotalCount
            FLog.w(
                "DuPriority",
                "是否支持新队列：$priorityQueueEnabled avgTotalCount:$avgTotalCount avgHighPriTotalCount${avgHighPriTotalCount} isExpire:$isExpire random:$rate remote:$queueRate"
            )
            // The interval between log reports; a value of zero or less sets enableTracker false,
            // so the 1000 loop is never started.
            val slideshowLogTrackerTime = json.optInt("slideshowLogTrackerTime", 5000).toLong()

            // Used both as the first delay for all three loops and as the repeat interval for the
            // 1001 and 1003 loops.
            val slideshowBlinkTrackerTime = json.optInt("slideshowBlinkTrackerTime", 1000).toLong()

            // This count and watchDogTime are passed as they are to the SlideshowBlink built
            // below.
            val blinkMonitorPicNum = json.optInt("blinkMonitorPicNum", 7)

            val watchDogTime = json.optInt("watchDogTime", 10000).toLong()

            val enableTracker = slideshowLogTrackerTime > 0

            val enableRecordHistory = json.optBoolean("enableRecordHistory", true)

            // Reads the V2 key; the field keeps its name without the suffix.
            useRealUrl4BlankImgDetect = json.optDouble("useRealUrl4BlankImgDetectV2", 0.0) >= rate

            // Replaces the current listener, which is NoOpApmListener by default, and hands the
            // same instance to ApmRequestListener so both report through one object.
            apmListener = SlideshowBlink(blinkMonitorPicNum, watchDogTime, enableTracker, enableRecordHistory)
            ApmRequestListener.updateSlideshow(apmListener)

            // 定时上报日志、Blink 信息和性能数据（1000: 日志，1001: Blink，1003: 性能数据）
            val handler = TraceHandler(Looper.getMainLooper())
            // arg1 carries the repeat interval, but the first delay is slideshowBlinkTrackerTime.
            // With the defaults of 5000 and 1000, the first log report comes after 1 s and then
            // every 5 s.
            val trackerMsg = Message.obtain().apply {
                what = 1000
                arg1 = slideshowLogTrackerTime.toInt()
            }
            // Only the log loop depends on enableTracker; the blink and performance loops below
            // start whenever this block runs.
            if (enableTracker) {
                handler.sendMessageDelayed(trackerMsg, slideshowBlinkTrackerTime)
            }

            val blinkTrackerMsg = Message.obtain().apply {
                what = 1001
                arg1 = slideshowBlinkTrackerTime.toInt()
            }
            handler.sendMessageDelayed(blinkTrackerMsg, slideshowBlinkTrackerTime)

            val perfDataReportMsg = Message.obtain().apply {
                what = 1003
                arg1 = slideshowBlinkTrackerTime.toInt()
            }
            handler.sendMessageDelayed(perfDataReportMsg, slideshowBlinkTrackerTime)
        }

        // Cleared even on calls that skipped the block, which keeps every later update on the
        // short path.
        needsFullConfig = false
    }

    /**
     * 按 arg1 中的间隔循环执行日志、Blink 与性能数据上报
     */
    class TraceHandler(looper: Looper) : Handler(looper) {
        /**
         * Each branch runs its report and then posts a new message with the same what and arg1, so
         * each loop repeats on the main thread at its own interval; no code here removes these
         * messages. A fresh Message is obtained because the Looper recycles the delivered one
         * after this method returns.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // A what other than 1000, 1001 or 1003 matches no branch, so nothing is reposted for
            // it.
            when (msg.what) {
                1000 -> {
                    val timeout = msg.arg1.toLong()
                    ApmRequestListener.trackLogInfo()

                    val trackerMsg = Message.obtain().apply {
                        what = 1000
                        arg1 = msg.arg1
                    }
                    sendMessageDelayed(trackerMsg, timeout)
                }

                1001 -> {
                    val timeout = msg.arg1.toLong()
                    ApmRequestListener.trackBlinkInfo()

                    val blinkTrackerMsg = Message.obtain().apply {
                        what = 1001
                        arg1 = timeout.toInt()
                    }
                    sendMessageDelayed(blinkTrackerMsg, timeout)
                }

                1003 -> {
                    val timeout = msg.arg1.toLong()
                    DuImagePerfDataListener.reportPerfData()
                    val perfDataReportMsg = Message.obtain().apply {
                        what = 1003
                        arg1 = timeout.toInt()
                    }
                    sendMessageDelayed(perfDataReportMsg, timeout)
                }
            }
        }
    }

    /**
     * 调试状态内部类
     */
    class ReportConfig {
        var reportEnabled = false
        var traceEnabled = false
    }

    class DebugState {
        // 调试模式是否启用
        var debugEnabled = false
        var traceEnabled = false
    }

    /**
     * A blank string returns before the list is touched, so its old contents stay. Otherwise the
     * list is cleared first, and invalid JSON then leaves it empty. Elements are read with
     * optString, so a number becomes its text, and empty strings are skipped; with a null list the
     * parse runs but nothing is stored.
     */
    fun parseStringList(str: String, list: ArrayList<String>?) {
        if (str.isBlank() || str.isEmpty()) return
        try {
            list?.clear()
            val array = JSONArray(str)
            val length = array.length()
            for (i in 0 until length) {
                val item = array.optString(i, "")
                if (item.isNotEmpty()) list?.add(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds to outMap without clearing it, and a later duplicate key overwrites an earlier one. If
     * the JSON is invalid nothing is written; if the transformer throws partway, for example
     * getLong on text, the keys before it stay written. Any java.util.AbstractMap can be passed,
     * including the HashMap, LinkedHashMap and ConcurrentHashMap used above.
     */
    fun <T> parseMap(str: String,
                     transformer: (JSONObject, String) -> T,
                     outMap: AbstractMap<String, T>) {
        if (str.isBlank() || str.isEmpty()) return
        try {
            val json = JSONObject(str)
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                outMap[key] = transformer(json, key)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
