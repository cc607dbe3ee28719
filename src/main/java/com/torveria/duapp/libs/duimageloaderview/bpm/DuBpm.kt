/*
 * Funnels error and metric reports from the image library to one replaceable sink. The companion
 * keeps a single lazily created DuBpm, and both `DuBpm.report` and `BpmReporter.report` end up
 * calling that instance's `tracker` with the section's string value. `DelegatingTracker` forwards
 * each call to whatever `errorSink` holds at that moment. Until a real sink is assigned, that is a
 * `NoOpTracker`, so reports made before setup are dropped and not queued.
 */
package com.torveria.duapp.libs.duimageloaderview.bpm

/**
 * 与 Bpm 的交互
 */
internal class DuBpm {
    companion object {

        @JvmField
        val instance: Lazy<DuBpm> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DuBpm()
        }

        /** The same instance, under the name some callers read it by. */
        @JvmField
        val INSTANCE: Lazy<DuBpm> = instance

        /**
         * Exposes the `BpmReporter` object as a static field, so Java callers can reach it as
         * `DuBpm.reporter`.
         */
        @JvmField
        val reporter: BpmReporter = BpmReporter

        /**
         * Reading `value` creates the instance on the first call; later calls return the same
         * object.
         */
        @JvmStatic
        fun getInstance(): DuBpm = instance.value

        /** [level] is the caller's severity; the sink reports every level alike. */
        @JvmStatic
        @JvmOverloads
        fun report(
            section: Section,
            extras: Map<String, Any?>,
            throwable: Throwable? = null,
            level: Int = 12
        ) {
            // The enum is reduced to its `value` string, the extras map is passed on as the
            // params, and `flag` is fixed to false on this path. `level` is not forwarded.
            instance.value.tracker.report(section.value, throwable, extras, false)
        }
    }

    object BpmReporter {

        @JvmStatic
        @JvmOverloads
        fun report(
            section: Section,
            extras: Map<String, Any?>,
            throwable: Throwable? = null,
            level: Int = 12
        ) {
            // Delegates to the companion, so both entry points share the same defaults (`level`
            // 12, no throwable) and the same tracker.
            DuBpm.report(section, extras, throwable, level)
        }
    }

    /**
     * Default sink that discards every report; it stays in place until `errorSink` is replaced.
     */
    class NoOpTracker : BpmErrorSink {
        override fun report(
            section: String, throwable: Throwable?, params: Map<*, *>, flag: Boolean
        ) {
            // do-nothing
        }
    }

    /** Hands every report to [errorSink], which DuImageInitializer sets from its bpm listener. */
    class DelegatingTracker : BpmErrorSink {
        /**
         * Reassigning this redirects all later reports at once; reports made earlier have already
         * gone to the previous sink.
         */
        var errorSink: BpmErrorSink = NoOpTracker()

        override fun report(
            section: String, throwable: Throwable?, params: Map<*, *>, flag: Boolean
        ) {
            errorSink.report(section, throwable, params, flag)
        }

        /**
         * Same behavior as `report`, under another name.
         */
        fun track(section: String, throwable: Throwable?, params: Map<*, *>, flag: Boolean) {
            report(section, throwable, params, flag)
        }
    }

    @JvmField
    val tracker = DelegatingTracker()

    /**
     * Only `value` reaches the sink, and it often differs from the constant name (for example
     * `BigAniImg` sends "bigAnimationImage"). Renaming a constant leaves the reported key
     * unchanged, but editing `value` changes it.
     */
    enum class Section(val value: String) {
        /**
         * APng 内存不足, 或底层运行时内存不足等错误
         */
        APngOom("apngOom"),

        /**
         * OOMTracker 相关
         */
        OomTracker("oomTracker"),

        /**
         * 加载了大图 (动)
         */
        BigAniImg("bigAnimationImage"),

        /**
         * 加载了大图 (非动)
         */
        BigStaticImg("bigImage"),

        /**
         * 图片加载耗时 (all)
         */
        CommonImage("DuImage"),

        /**
         * 图片加载失败错误
         */
        ImageLoadFailed("ImageLoadFailed"),


        /**
         * 渲染时OOM
         * 1. APng
         * 2. 其他格式
         */
        OomError("oomError"),


        /**
         * 渲染时OOM
         * 1. APng
         */
        AnimationOOMError("animationOom"),


        /**
         * 渲染 error
         */
        DrawError("DrawError"),


        /**
         * 动图内存缓存
         */
        AnimationMemoryCache("AnimationMemoryCache"),

        /**
         * NinePatch
         */
        NinePatch("NinePatch"),

        /**
         * 慢加载
         */
        SlowLoadPic("SlowlyLoading"),

        /**
         * 加载时没有 最终态
         */
        NoUltimatedSlowLoading("NoUltimatedSlowLoading"),

        /**
         * 复用时 仍在执行 旧的任务
         */
        BlinkTracker("BlinkTracker"),

        /**
         * 三方 生产慢
         */
        SlowProducerTracker("SlowProducerTracker"),

        /**
         * 空URL加载
         */
        EmptyUrlLoadImg("EmptyUrlLoadImg"),

        /**
         * 解码空图/非法格式图
         */
        DecodeError("DecodeError"),

        /**
         * 平均图片加载时间
         */
        ImageLoadAvgHighPri("image_load_avg_pri"),

        ImageLoadAvg("image_load_avg"),

        /**
         * 缩略图系统
         */
        ThumbnailError("thumbnailError"),

        /**
         * 加载图片时未设置尺寸
         */
        NoSizeImage("noSizeImage"),

        /**
         * 获取缓存文件耗时过长
         */
        GetCacheFileTimeOut("getCacheFileTimeout"),

        /**
         * 根据字段查找图片层错误
         */
        FindLayerError("FindLayerError"),

        /**
         * Heif 解码异常
         */
        HeifDecodeError("HeifDecodeError"),

        /**
         * 多CDN回退请求
         */
        MultiCdnFallback("MultiCdnFallback"),

        /**
         * 图片请求第一次回退的结果
         */
        FirstFallbackResult("FirstFallbackResult")
    }
}
