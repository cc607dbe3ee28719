/*
 * Builds and applies a Fresco image pipeline setup. The Builder gathers cache sizes, network,
 * logging and drawable factory settings, and build() turns them into an ImagePipelineConfig and a
 * DraweeConfig held on a new DuImageInitializer. initialize() passes both configs to
 * Fresco.initialize, loads the native pipeline library on a worker thread and registers
 * memory-trim callbacks. build() also writes process-wide state: the FLog delegate,
 * DuImageGlobalConfig flags, ImageUrlConverter's converter list and the DuBpm error sink. That
 * state takes effect before initialize runs. Once one initialize call has finished, the companion
 * flag turns later calls into no-ops, and the trim callbacks and DuOpPoolStatsTracker then reach
 * the pipeline through Fresco's static accessors.
 */
package com.torveria.duapp.libs.duimageloaderview.initialization

import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.Trace
import androidx.collection.ArraySet
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.logging.FLog
import com.facebook.common.internal.Supplier
import com.facebook.common.logging.LoggingDelegate
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry
import com.facebook.common.util.ByteConstants
import com.facebook.drawee.backends.pipeline.DraweeConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.DuNewOkHttpNetworkFetcher
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendImpl
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider
import com.facebook.imagepipeline.animated.util.AnimatedDrawableUtil
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher
import com.facebook.imagepipeline.cache.DefaultEncodedMemoryCacheParamsSupplier
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.debug.NoOpCloseableReferenceLeakTracker
import com.facebook.imagepipeline.decoder.ImageDecoderConfig
import com.facebook.imagepipeline.drawable.DrawableFactory
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.listener.RequestListener2
import com.facebook.imagepipeline.memory.DefaultBitmapPoolParams
import com.facebook.imagepipeline.memory.DefaultByteArrayPoolParams
import com.facebook.imagepipeline.memory.DefaultFlexByteArrayPoolParams
import com.facebook.imagepipeline.memory.PoolConfig
import com.facebook.imagepipeline.memory.PoolFactory
import com.facebook.imagepipeline.nativecode.ImagePipelineNativeLoader
import com.facebook.imagepipeline.producers.ApmRequestListener
import com.facebook.imagepipeline.producers.NetworkFetcher
import com.facebook.imagepipeline.producers.PriorityNetworkFetcher
import com.facebook.imagepipeline.systrace.FrescoSystrace
import com.facebook.imagepipeline.transcoder.SimpleImageTranscoderFactory
import com.facebook.soloader.nativeloader.NativeLoader
import com.facebook.soloader.nativeloader.SystemDelegate
import com.torveria.duapp.libs.duimageloaderview.apm.DuImagePerfDataListener
import com.torveria.duapp.libs.duimageloaderview.bpm.BpmErrorSink
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm
import com.torveria.duapp.libs.duimageloaderview.decoder.apng.drawable.APNGImageDecoder
import com.torveria.duapp.libs.duimageloaderview.decoder.apng.drawable.ApngDrawableFactory
import com.torveria.duapp.libs.duimageloaderview.decoder.apng.drawable.ApngFormatChecker
import com.torveria.duapp.libs.duimageloaderview.decoder.duanimation.AnimImagesExecutorSupplier
import com.torveria.duapp.libs.duimageloaderview.decoder.duanimation.DuAnimatedDrawableFactory
import com.torveria.duapp.libs.duimageloaderview.decoder.heif.HeifFormatChecker
import com.torveria.duapp.libs.duimageloaderview.decoder.heif.HeifFormatDecoder
import com.torveria.duapp.libs.duimageloaderview.loader.DensityUtils
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig
import com.torveria.duapp.libs.duimageloaderview.options.DuImageOptions
import com.torveria.duapp.libs.duimageloaderview.util.Logger2
import com.torveria.duapp.libs.duimageloaderview.util.ProcessBitness
import okhttp3.OkHttpClient
import svgimage.SvgDrawableFactory
import svgimage.SvgFormatChecker
import svgimage.SvgImageDecoder
import app.uri.ImageUrlConverter
import app.uri.UriHandler
import java.lang.reflect.Field
import kotlin.concurrent.thread

/**
 * 图片加载器初始化入口
 *
 * 职责：
 *  - 初始化 Fresco（Drawee + ImagePipeline）及其缓存、内存池、网络加载器、解码等配置。
 *  - 注册动画、SVG、APNG、HEIF 等自定义解码与 Drawable。
 *
 * 使用步骤：
 *  1. 通过 [Builder] 配置并构建；
 *  2. 调用 [initialize] 完成底层初始化。
 */
class DuImageInitializer {
    /**底层通过Fresco拉起的ImagePipeline的实体配置*/
    var imagePipelineConfig: ImagePipelineConfig? = null

    /**底层ImagePipeline拉取的图片资源通过Fresco拉起后结合Drawable进行渲染的配置*/
    var draweeConfig: DraweeConfig? = null

    /**
     * 初始化 Fresco，只执行一次
     */
    @Synchronized
    fun initialize(app: Context) {
        // The flag lives in the companion object, so it is shared by every DuImageInitializer
        // instance, not kept per object; a second call on any instance returns here without
        // touching Fresco again.
        if (initialized) {
            return
        }

        // init DensityUtils
        DensityUtils.getInstance().initMetrics(app)
        // The shared pool stats tracker gets the application context before Fresco.initialize
        // builds the pools that report into it.
        DuOpPoolStatsTracker.instance.context = app
        // Installs the adapter before Fresco starts, so pipeline trace sections from this point on
        // go through SystraceAdapter.
        FrescoSystrace.provide(SystraceAdapter())

        // init Fresco
        Fresco.initialize(app, imagePipelineConfig, draweeConfig)
        // Sizes the animation executor by the device's core count as reported by the runtime, so a
        // device reporting 8 cores passes 8.
        AnimImagesExecutorSupplier.initialize(Runtime.getRuntime().availableProcessors())

        // so库加载放在子线程中
        thread {
            // Locking on the NativeLoader class object serializes this load with any other code
            // that synchronizes on the same class.
            synchronized(NativeLoader::class.java) {
                try {
                    ImagePipelineNativeLoader.load()
                } catch (e: UnsatisfiedLinkError) {
                    // When the native load throws UnsatisfiedLinkError, the NativeLoader delegate
                    // field is replaced through reflection with a SystemDelegate; the error itself
                    // is not rethrown or logged.
                    val delegateField: Field =
                        NativeLoader::class.java.getDeclaredField("sDelegate")
                    delegateField.isAccessible = true
                    delegateField.set(this, SystemDelegate())
                }
            }
        }

        // Logs the process bitness at warning level, which passes the default WARN threshold of
        // Logger2Delegate.
        FLog.w("DuImageInitializer", "device is 64bit:  ${ProcessBitness.is64Bit()}")

        // Registered after Fresco.initialize because the callbacks call
        // Fresco.getImagePipelineFactory() as soon as the system trims memory.
        app.registerComponentCallbacks(MemoryTrimCallbacks())

        // Set only at the end, so if Fresco.initialize throws, the flag stays false and a later
        // call runs the whole sequence again.
        initialized = true

    }

    /**
     * [ImagePipelineConfig]的配置实体类
     * 配置缓存、内存池、网络加载器、解码器等
     */
    class Builder(context: Context) {
        /**app上下文*/
        val context: Context

        /**自定义 Drawable 工厂*/
        val extraComponents: MutableList<DrawableFactory> = ArrayList()

        /**获取网络请求器句柄*/
        var okHttpClient: OkHttpClient = OkHttpClient()

        /**是否开启调试*/
        var enableDebug = false

        /**Bpm 上报，为空时使用默认实现*/
        var bpmListener: BpmErrorSink? = null
        /**
         * When non-null, build() wraps it in Logger2Delegate and installs it as FLog's logging
         * delegate for the whole process.
         */
        var logger: Logger2? = null

        /**不需要内存泄露监控的*/
        val leakTracker = NoOpCloseableReferenceLeakTracker()

        /**提供需加入 URL 转换器的集合*/
        var arraySetProvider: DuImageOptions.ArraySetProvider = EmptyArraySetProvider()

        /**主磁盘缓存大小*/
        var mainDiskCacheSize = (1024*1024*100).toLong()

        /**小图磁盘缓存大小*/
        var smallDiskCacheSize = (1024*1024*100).toLong()

        /**用来控制对应缓存磁盘空间百分比*/
        var diskSpaceRatio = 1.0

        /**加载网络图片线程池初始线程数*/
        var networkParallelism: Int =
            2.coerceAtLeast(Runtime.getRuntime().availableProcessors())

        /**构建对应的网络拉取器*/
        private fun setupNetworkFetcher(okHttpClient: OkHttpClient): NetworkFetcher<*> {
            // The global switch picks between the custom OkHttp fetcher and a priority-queued
            // wrapper around the stock OkHttpNetworkFetcher; both share the client passed in.
            return if (DuImageGlobalConfig.useNewOkHttpFetcher) {
                DuNewOkHttpNetworkFetcher(okHttpClient)
            } else {
                // Counts at least 2 cores even on a single-core device, so numCores / 2 is never
                // 0.
                val numCores = 2.coerceAtLeast(Runtime.getRuntime().availableProcessors())

                // 初始线程数量
                val initialParallelism = networkParallelism
                // 最大线程数量
                val maxParallelism = (initialParallelism - 1).coerceAtMost(numCores / 2)

                // Worked example: with the default networkParallelism on 8 cores, initial
                // parallelism is 8 and the max is min(8 - 1, 8 / 2) = 4; on 2 cores it is 2 and
                // min(1, 1) = 1.
                PriorityNetworkFetcher(
                    OkHttpNetworkFetcher(okHttpClient),
                    false,
                    initialParallelism,
                    maxParallelism,
                    true,
                    false,
                    false
                )
            }
        }

        /**配置加载器构造参数*/
        fun build(): DuImageInitializer {
            // The debug flag is global and is read later by DuOpPoolStatsTracker to decide whether
            // to log cache statistics.
            DuImageGlobalConfig.debugState.debugEnabled = enableDebug
            // Without a logger, FLog keeps whatever delegate it already had.
            logger?.let { FLog.setLoggingDelegate(Logger2Delegate(it)) }

            // Each build() call returns a fresh initializer, while the global settings written in
            // build() are overwritten by the latest call.
            val initializer = DuImageInitializer()
            // 配置 Drawee，注册自定义 Drawable 工厂
            initializer.draweeConfig =
                DraweeConfig.newBuilder()
                    .apply { extraComponents.forEach { addCustomDrawableFactory(it) } }
                    .setImagePerfDataListener(DuImagePerfDataListener)
                    .setDebugOverlayEnabledSupplier(Supplier { DuImageGlobalConfig.isDebugOverlayEnabled() }).build()

            // 磁盘缓存不超过可用空间的 diskSpaceRatio%
            var mainSize = mainDiskCacheSize
            // Both disk sizes start from the configured values and can only shrink in the block
            // below.
            var smallSize = smallDiskCacheSize
            // Caps each disk cache at diskSpaceRatio percent of the free space on the data
            // partition.
            try {
                val statFs = StatFs(Environment.getDataDirectory().path)
                val blockSize = statFs.blockSizeLong
                val availableBytes = statFs.availableBlocksLong * blockSize
                // Example: with 5 GiB free (5368709120 bytes) and ratio 1.0 the cap is 53687091
                // bytes, so both 100 MiB caches are cut to it; with 20 GiB free the cap is about
                // 204.8 MiB and nothing changes.
                val maxUsableSize = (diskSpaceRatio * availableBytes / 100).toLong()
                if (mainSize > maxUsableSize) {
                    mainSize = maxUsableSize
                }
                if (smallSize > maxUsableSize) {
                    smallSize = maxUsableSize
                }
            } catch (e: Exception) {
                // If StatFs fails, the configured sizes are used unchanged.
                e.printStackTrace()
            }
            // Copied to a local so the fetcher is built from the client value at the moment
            // build() runs.
            val okHttpClient = this.okHttpClient

            // 按应用可用内存计算已解码图片的内存缓存大小
            val memoryClassBytes =
                ((context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                    .memoryClass * ByteConstants.MB).coerceAtMost(Int.MAX_VALUE)
            // Example: a memoryClass of 256 gives 268435456 bytes, so on Android O and later the
            // cache is the smaller of 89478485 bytes and a third of the heap limit; a memoryClass
            // of 48 lands in the 6 MB branch.
            val memoryCacheSize = when {
                memoryClassBytes < 32 * ByteConstants.MB -> 4 * ByteConstants.MB
                memoryClassBytes < 64 * ByteConstants.MB -> 6 * ByteConstants.MB
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O ->
                    (memoryClassBytes / 5).coerceAtMost(Runtime.getRuntime().maxMemory().toInt() / 5)
                else ->
                    (memoryClassBytes / 3).coerceAtMost(Runtime.getRuntime().maxMemory().toInt() / 3)
            }
            // The lambda reaches Fresco.getImagePipeline(), which only works after initialize has
            // run Fresco.initialize.
            NoOpMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable { Fresco.getImagePipeline().clearMemoryCaches() }
            // 配置网络层 networkFetcher
            val networkFetcher = setupNetworkFetcher(okHttpClient)
            // 配置管道参数 configBuilder
            val configBuilder = ImagePipelineConfig.newBuilder(context)
                .setNetworkFetcher(networkFetcher)
            // Downsampling lets the decoder shrink images toward the requested size instead of
            // only resizing them.
            configBuilder.setDownsampleEnabled(true)
            configBuilder.setResizeAndRotateEnabledForNetwork(true)
            // This flag is static on EncodedImage, so it applies to every encoded image in the
            // process, not just this config.
            EncodedImage.setUseCachedMetadata(true)

            // 处理 SVG、APNG、HEIF 格式
            val imageDecoderConfig = ImageDecoderConfig.newBuilder()
                .addDecodingCapability(
                    SvgFormatChecker.SVG_FORMAT,
                    SvgFormatChecker(),
                    SvgImageDecoder()
                )
                .addDecodingCapability(
                    ApngFormatChecker.APNG_FORMAT,
                    ApngFormatChecker(),
                    APNGImageDecoder()
                )
                .addDecodingCapability(
                    HeifFormatChecker.heifFormat(),
                    HeifFormatChecker(),
                    HeifFormatDecoder()
                )
                .build()
            // Registers the SVG, APNG and HEIF format checkers with their decoders; the matching
            // drawable factories are added in the Builder's init block.
            configBuilder.setImageDecoderConfig(imageDecoderConfig)

            // 配置图片转换器 configBuilder
            configBuilder.setImageTranscoderFactory(
                SimpleImageTranscoderFactory(2048)
            )

            // 配置请求监听 configBuilder
            val set: MutableSet<RequestListener2> = HashSet<RequestListener2>()
            // ApmRequestListener is the only RequestListener2 registered here.
            set.add(ApmRequestListener())
            configBuilder.setRequestListener2s(set)
            // 配置内存池 configBuilder
            configBuilder.setPoolFactory(
                lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                    // The lazy is read at once through .value, so the PoolFactory is built during
                    // build(); bitmap pool stats go to the shared DuOpPoolStatsTracker, and the
                    // bitmap pool's hard cap is ignored.
                    PoolFactory(
                        PoolConfig.newBuilder()
                            .setSmallByteArrayPoolParams(
                                DefaultByteArrayPoolParams.get().apply {
                                    // The same bucket reinitialization flag is set on each of the
                                    // three default pool parameter objects.
                                    fixBucketsReinitialization = true
                                })
                            .setBitmapPoolParams(
                                DefaultBitmapPoolParams.get().apply {
                                    fixBucketsReinitialization = true
                                })
                            .setFlexByteArrayPoolParams(
                                DefaultFlexByteArrayPoolParams.get().apply {
                                    fixBucketsReinitialization = true
                                })
                            .setBitmapPoolStatsTracker(DuOpPoolStatsTracker.instance)
                            .setIgnoreBitmapPoolHardCap(true)
                            .build()
                    )
                }.value
            )
            // 配置资源内存防泄露分析 configBuilder
            configBuilder.setCloseableReferenceLeakTracker(leakTracker)
            // 配置已解码图片的内存缓存大小 configBuilder
            configBuilder.setBitmapMemoryCacheParamsSupplier(
                Supplier {
                    // Cache and eviction queue each hold at most memoryCacheSize bytes, the cache
                    // holds at most 256 entries, the queue has no entry limit, and one entry may
                    // be as large as the whole cache.
                    MemoryCacheParams(
                        memoryCacheSize, 256, memoryCacheSize, Int.MAX_VALUE, memoryCacheSize
                    )
                }
            )
            // 配置未解码图片的内存缓存 configBuilder
            configBuilder.setEncodedMemoryCacheParamsSupplier(DefaultEncodedMemoryCacheParamsSupplier())

            // 配置主文件图缓存 configBuilder
            configBuilder.setMainDiskCacheConfig(
                DiskCacheConfig.newBuilder(context)
                    .setBaseDirectoryName("imageCache")
                    .setMaxCacheSize(mainSize)
                    .setMaxCacheSizeOnLowDiskSpace(10 * ByteConstants.MB.toLong())
                    .setMaxCacheSizeOnVeryLowDiskSpace(2 * ByteConstants.MB.toLong())
                    .build()
            )
            // 配置小文件缓存 configBuilder
            configBuilder.setSmallImageDiskCacheConfig(
                DiskCacheConfig.newBuilder(context)
                    .setBaseDirectoryName("imageCache_small")
                    .setMaxCacheSize(smallSize)
                    .setMaxCacheSizeOnLowDiskSpace(10 * ByteConstants.MB.toLong())
                    .setMaxCacheSizeOnVeryLowDiskSpace(2 * ByteConstants.MB.toLong())
                    .build()
            )
            // 实验性配置 experiment
            val experiment = configBuilder.experiment()
            // Prepares bitmaps between 0 bytes and 10 MB for drawing ahead of time.
            experiment.setBitmapPrepareToDraw(
                true,
                0,
                10 * ByteConstants.MB,
                true
            )
            // These experiment switches change decoding and fetch scheduling for every request
            // made through this config.
            experiment.setShouldDownscaleFrameToDrawableDimensions(true)
            experiment.setDownsampleIfLargeBitmap(true)
            experiment.setDecodeCancellationEnabled(true)
            experiment.setKeepCancelledFetchAsLowPriority(true)
            experiment.setExperimentalThreadHandoffQueueEnabled(true)
            // The built config is frozen here, so changes to the Builder after build() do not
            // reach this initializer.
            initializer.imagePipelineConfig = configBuilder.build()

            // Only entries that are UriHandler instances are added; with the default
            // EmptyArraySetProvider nothing is added.
            val set1 = arraySetProvider.provide()
            // ImageUrlConverter.converters is global, so each build() call appends its handlers to
            // that one shared list.
            ImageUrlConverter.converters.addAll(set1.filterIsInstance<UriHandler>())

            // Reporting and tracing are always switched off here, whatever earlier code set.
            val globalConfig = DuImageGlobalConfig.reportConfig
            globalConfig.reportEnabled = false
            globalConfig.traceEnabled = false
            val bpm = DuBpm.getInstance()
            // Falls back to DuBpm.NoOpTracker when no bpmListener was set.
            bpm.tracker.errorSink = bpmListener ?: DuBpm.NoOpTracker()
            return initializer
        }

        /**
         * These three factories are added before any caller code runs, so they come first in
         * extraComponents and are registered with Drawee in that order.
         */
        init {
            this.context = context
            // Backs the animated factory with Fresco's AnimatedDrawableBackendImpl, built fresh
            // for each result and bounds pair.
            extraComponents.add(DuAnimatedDrawableFactory().apply {
                backendProvider = AnimatedDrawableBackendProvider { result, bounds ->
                    AnimatedDrawableBackendImpl(AnimatedDrawableUtil(), result, bounds, false)
                }
            })
            // Pairs with the SVG and APNG decoders that build() registers in the decoder config.
            extraComponents.add(SvgDrawableFactory())
            extraComponents.add(ApngDrawableFactory())
        }
    }

    /**
     * Forwards Fresco's trace sections to android.os.Trace while reporting that tracing is off.
     */
    class SystraceAdapter : FrescoSystrace.Systrace {
        override fun isTracing(): Boolean {
            return false
        }

        /**
         * Each beginSection must be matched by an endSection on the same thread, as
         * android.os.Trace requires.
         */
        override fun beginSection(name: String) {
            Trace.beginSection(name)
        }

        /**
         * Opens no section and returns Fresco's no-op args builder.
         */
        override fun beginSectionWithArgs(name: String): FrescoSystrace.ArgsBuilder {
            return FrescoSystrace.NO_OP_ARGS_BUILDER
        }

        override fun endSection() {
            Trace.endSection()
        }
    }

    /** Sends Fresco's log lines (FLog) to the Builder's Logger2; verbose lines go with debug ones. */
    class Logger2Delegate(private val logger: Logger2) : LoggingDelegate {
        /**
         * Starts at WARN, so isLoggable reports false for debug and info levels until FLog changes
         * the level.
         */
        private var minimumLevel = android.util.Log.WARN

        override fun setMinimumLoggingLevel(level: Int) {
            minimumLevel = level
        }

        override fun getMinimumLoggingLevel(): Int = minimumLevel

        /**
         * Example: with the default WARN level, ERROR passes and DEBUG does not; the v/d/i methods
         * below still forward whatever they are given.
         */
        override fun isLoggable(level: Int): Boolean = level >= minimumLevel

        /**
         * The verbose, debug and info variants drop the Throwable, because Logger2's debug and
         * info calls take only tag and message.
         */
        override fun v(tag: String, msg: String) = logger.debug(tag, msg)
        override fun v(tag: String, msg: String, tr: Throwable) = logger.debug(tag, msg)
        override fun d(tag: String, msg: String) = logger.debug(tag, msg)
        override fun d(tag: String, msg: String, tr: Throwable) = logger.debug(tag, msg)
        override fun i(tag: String, msg: String) = logger.info(tag, msg)
        override fun i(tag: String, msg: String, tr: Throwable) = logger.info(tag, msg)
        /**
         * Warning, error and wtf variants pass the Throwable through, or null when none was given.
         */
        override fun w(tag: String, msg: String) = logger.warning(tag, msg, null)
        override fun w(tag: String, msg: String, tr: Throwable) = logger.warning(tag, msg, tr)
        override fun e(tag: String, msg: String) = logger.error(tag, msg, null)
        override fun e(tag: String, msg: String, tr: Throwable) = logger.error(tag, msg, tr)
        /**
         * wtf is reported as an ordinary error.
         */
        override fun wtf(tag: String, msg: String) = logger.error(tag, msg, null)
        override fun wtf(tag: String, msg: String, tr: Throwable) = logger.error(tag, msg, tr)
        /**
         * Example: ERROR and ASSERT go to error, WARN goes to warning, and INFO, DEBUG and VERBOSE
         * all go to info.
         */
        override fun log(priority: Int, tag: String, msg: String) {
            if (priority >= android.util.Log.ERROR) logger.error(tag, msg, null)
            else if (priority >= android.util.Log.WARN) logger.warning(tag, msg, null)
            else logger.info(tag, msg)
        }
    }

    /**
     * Returns a new empty set on each call, so build() adds no URL converters by default.
     */
    class EmptyArraySetProvider : DuImageOptions.ArraySetProvider {
        override fun provide(): ArraySet<() -> String?> {
            return ArraySet()
        }
    }

    /**监听系统内存回调，在图片管线的后台线程中处理*/
    class MemoryTrimCallbacks : ComponentCallbacks2 {
        /**系统要求裁剪内存时，交给后台线程处理*/
        override fun onTrimMemory(level: Int) {
            // Reads the pipeline on the calling thread and defers the clearing to the pipeline's
            // background executor.
            val imagePipeline = Fresco.getImagePipelineFactory()
                .imagePipeline
            // Despite its name, this holds the pipeline's config, used only to reach its
            // executors.
            val pipeline = imagePipeline.config
            // For example, TRIM_MEMORY_RUNNING_LOW is below TRIM_MEMORY_BACKGROUND and keeps the
            // caches, while TRIM_MEMORY_COMPLETE clears them.
            pipeline.executorSupplier.forBackgroundTasks()
                .execute {
                    // Background and worse levels drop the decoded images; milder ones keep them.
                    if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                        // Clears the pipeline's in-memory caches but not its disk caches.
                        imagePipeline.clearMemoryCaches()
                    }
                }
        }

        /**配置变化回调*/
        override fun onConfigurationChanged(newConfig: Configuration) {
        }

        /**系统内存不足时，交给后台线程处理*/
        override fun onLowMemory() {
            // Unlike onTrimMemory, there is no level check here, so every low-memory call clears
            // the memory caches.
            val imagePipeline = Fresco.getImagePipelineFactory()
                .imagePipeline
            val pipeline = imagePipeline.config
            pipeline.executorSupplier.forBackgroundTasks()
                .execute { imagePipeline.clearMemoryCaches() }
        }
    }


    companion object {
        @JvmField
        @Volatile
        var initialized = false

    }
}
