/*
 * Picks how a URL is loaded into a DuImageLoaderView or preloaded, based on a string flag that
 * AbTestManager supplies when this file's class is initialised. Under flag "1", gif/webp URLs go
 * through DuImage as forced-static requests with success and failure handler objects, and other
 * URLs load normally. Under flag "2", gif/webp URLs that a known converter recognises are
 * rewritten with toPngUrl before loading. Any other flag value forces static rendering. The
 * helpers isGifOrWebp, isCdnImage, isInCache and toPngUrl feed these branch decisions.
 */
@file:JvmName("DuImageLoaderViewExtensionKt")

package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.net.Uri
import app.uri.ImageUrlConverter
import com.facebook.drawee.backends.pipeline.Fresco
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions
import com.torveria.duapp.modules.financialstagesdk.utils.EventTracker
import kotlin.jvm.internal.Ref

/**
 * 金融图片加载采取分阶段策略，由 isFinanceGifCompat 配置控制
 * 阶段1 (isFinanceGifCompat=1): gif/webp 通过 DuImage 以静态图方式加载，其他图片正常加载
 * 阶段2 (isFinanceGifCompat=2): CDN 上的 gif/webp 转成 png 流加载，其他图片以静态图方式加载
 * 其他配置: 以静态图方式加载
 */


private val compatFlag = AbTestManager.getStringValue("isFinanceGifCompat", "0")
/**
 * Only isInCache reports through this tracker here, passing the URL and a tag that names the
 * failing step.
 */
@JvmField
val gifLoader = EventTracker("loadGifCompat")
/**
 * Top-level vals are read once, so a changed experiment value is not seen until the class is
 * loaded again.
 */
@JvmField
val gifCompatEnabled = compatFlag == "1"

@JvmField
val gifCompatV2Enabled = compatFlag == "2"
/**
 * Appends a converter-specific suffix to the URL. Example: a URL matched by "QiNiu" gains
 * "?imageView2/0/format/png". Any URL no converter claims is returned unchanged.
 */
fun String.toPngUrl() = when (ImageUrlConverter.findConverter(this).name) {
    "AliYun" -> {
        this + "?x-oss-process=image/format,png"
    }
    "ByteYun" -> {
        this + "~tplv-bn0zs46wqh-resize-static:1280:1280.heic"
    }
    "QiNiu" -> {
        this + "?imageView2/0/format/png"
    }
    else -> {
        this
    }
}

fun String?.isGifOrWebp(): Boolean {
    // "gif" matches anywhere in the string, but webp only as the final suffix. So
    // ".../gifts/a.jpg" counts, while "a.webp?x=1" does not.
    return !isNullOrEmpty() && (contains("gif") || endsWith(".webp"))
}

/**
 * 判断图片是否已在 Fresco 的内存或磁盘缓存中，异常时上报并返回 false
 */
fun String?.isInCache(): Boolean {
    return try {
        // The memory check runs first. The disk check is synchronous, so it does disk I/O on the
        // calling thread.
        val pipeline = Fresco.getImagePipeline()
        // Uri.parse throws on a null receiver. The catch below then tracks it with an empty URL
        // and returns false.
        val uri = Uri.parse(this)
        pipeline.isInBitmapMemoryCache(uri) || pipeline.isInDiskCacheSync(uri)
    } catch (e: Exception) {
        gifLoader.track(this ?: "", "isInCache.catch")
        e.printStackTrace()
        false
    }
}

fun String?.isCdnImage(): Boolean {
    // findConverter can be called up to three times for one URL.
    return !isNullOrEmpty() && (ImageUrlConverter.findConverter(this).name == "AliYun" ||
            ImageUrlConverter.findConverter(this).name == "QiNiu" ||
            ImageUrlConverter.findConverter(this).name == "ByteYun")
}


/**
 * 加载金融图片
 * 阶段1: gif/webp 通过 DuImage 以静态图方式加载，其他图片正常加载
 * 阶段2: CDN 上的 gif/webp 转成 png 流形式展示，其他图片以静态图方式加载
 */
fun DuImageLoaderView.loadImageCompat(
    url: String?,
    config: (DuDrawableOptions.() -> DuDrawableOptions)? = null
) {
    if (gifCompatEnabled) {
        if (url.isGifOrWebp()) {
            // This mutable flag is shared with the success handler, so its state lives across
            // callbacks for this single load.
            val playEnd = Ref.BooleanRef()
            DuImage.createOptions(url ?: "").apply {
                forceStaticImage = true
                failureCallback = GifCompat1FailureHandler(this@loadImageCompat, url, config)
                bitmapCallback = GifCompat1SuccessHandler(this@loadImageCompat, playEnd, url, config)
            }.load()
            return
        } else {
            // The config lambda returns an options object that is bound instead of the original.
            // The elvis branch runs only when config is null.
            val options = loadUrl(url)
            config?.invoke(options)?.also {
                it.bindView()
            } ?: options.bindView()
            return
        }
    } else if (gifCompatV2Enabled) {
        val isWebpOrGif = url.isGifOrWebp()
        val isCdnImage = url.isCdnImage()
        val isInMemoryCache = url.isInCache()
        if (isWebpOrGif && isCdnImage) {
            val playEnd = Ref.BooleanRef()
            // The request uses the converted URL, while both handlers receive the original url for
            // any follow-up.
            DuImage.createOptions((url ?: "").toPngUrl()).apply {
                bitmapCallback =
                    GifCompat2SuccessHandler(this@loadImageCompat, playEnd, url, config)
                failureCallback =
                    GifCompat2FailureHandler(this@loadImageCompat, url, config)
            }.load()
            return
        } else {
            val options = loadUrl(url)
            // forceStaticImage is set after config runs, so config cannot turn static rendering
            // back off.
            config?.invoke(options)?.apply {
                forceStaticImage = true
            }?.also {
                it.bindView()
            } ?: options.apply {
                forceStaticImage = true
            }.bindView()
            return
        }
    }
    // This runs for any flag value other than "1" or "2", and static rendering is forced even for
    // non-animated images.
    val options = loadUrl(url)
    config?.invoke(options)?.apply {
        forceStaticImage = true
    }?.also {
        it.bindView()
    } ?: options.apply {
        forceStaticImage = true
    }.bindView()
}

/**
 * 兼容的预加载图片方案
 */
fun preloadImage(
    url: String?,
    config: (DuRequestOptions.() -> DuRequestOptions)? = null,
) {
    if (gifCompatEnabled) {
        val options = DuImage.createOptions(url ?: "")
        // The config may return a different options object, and that result is what gets loaded.
        val configOptions = config?.invoke(options) ?: options
        if (url.isGifOrWebp()) {
            configOptions.forceStaticImage = true
            configOptions.load()
            return
        } else {
            configOptions.load()
            return
        }
    } else if (gifCompatV2Enabled) {
        val isWebpOrGif = url.isGifOrWebp()
        val isCdnImage = url.isCdnImage()
        val isInMemoryCache = url.isInCache()
        DefaultPreloadHandler(config).apply {
            // The rewrite is skipped when the original URL is already cached in memory or on disk,
            // so the cached copy is reused.
            if (isWebpOrGif && isCdnImage && !isInMemoryCache) {
                invoke((url ?: "").toPngUrl())
            } else {
                invoke(url)
            }
        }
        return
    }
    // This is the same as the flag "1" branch: only gif/webp requests are forced static.
    val options = DuImage.createOptions(url ?: "")
    val configOptions = config?.invoke(options) ?: options
    if (url.isGifOrWebp()) {
        configOptions.forceStaticImage = true
        configOptions.load()
        return
    } else {
        configOptions.load()
        return
    }
}
