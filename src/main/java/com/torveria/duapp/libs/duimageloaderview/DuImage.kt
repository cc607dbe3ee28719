/*
 * Looks up images in the pipeline's disk caches, rewrites image urls for resizing, decodes a
 * bitmap synchronously and loads nine-patch backgrounds, all as static helpers over a Fresco image
 * pipeline. Cache lookups go through resolveCacheFile, which tries the url and then, when the CDN
 * fallback is switched on, a backup url. On the main thread, getCacheFile runs that lookup on a
 * background executor and waits for it with a time limit. loadFile builds on getCacheFile: on a
 * miss it prefetches the url and looks in the cache again, and loadNinePatchBackgroundForView
 * decodes that file into a view's background.
 */
package com.torveria.duapp.libs.duimageloaderview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.NinePatchDrawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import app.cdn.fallback.CdnUrlFallback
import app.uri.CdnUrlConverterOptions
import app.uri.ImageUrlConverter
import com.facebook.binaryresource.BinaryResource
import com.facebook.binaryresource.FileBinaryResource
import com.facebook.cache.disk.DiskStorageCache
import com.facebook.cache.disk.FileCache
import com.facebook.common.logging.FLog
import com.facebook.common.references.CloseableReference
import com.facebook.common.util.UriUtil
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineConfigInterface
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm
import com.torveria.duapp.libs.duimageloaderview.initialization.DuImageInitializer
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadListener
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.CallerContextEntity
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.FrescoRequestLoader
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.FrescoRequests
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.PreloadDataSubscriber2
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions
import com.torveria.duapp.libs.network.cdnFallback.CdnCheckTaskManager
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref

class DuImage {

    companion object {

        /**
         * Checks the Fresco pipeline factory, not DuImageInitializer, so it can return true while
         * getPipelineConfig would still throw; in debug mode a missing pipeline raises an
         * exception instead of returning false.
         */
        fun isInitialized(): Boolean {
            if (!ImagePipelineFactory.hasBeenInitialized()) {
                if (DuImageGlobalConfig.debugState.debugEnabled) {
                    throw IllegalStateException("图片库未初始化,不要调用预加载")
                } else {
                    return false
                }
            }
            return true
        }

        /**
         * 获取缓存文件，不会触发网络下载，如果没有缓存会返回null
         */
        @JvmStatic
        fun getCacheFile(url: String): File? {
            // Without an initialized pipeline there is no disk cache to read, so outside debug
            // mode the result is null.
            if (!isInitialized()) {
                return null
            }
            //非主线程直接读取缓存
            if (Looper.getMainLooper() != Looper.myLooper()) {
                // Off the main thread the lookup blocks directly with indexingEnable false, so
                // each disk cache is queried even before its index is ready.
                return resolveCacheFile(url, false).first
            }
            // Written by the background task and read after the wait; on timeout the return value
            // is whatever the task has stored by then, normally null.
            var result: File? = null
            var backupUrl: String? = ""
            val latch = CountDownLatch(1)
            //主线程调用时放到后台线程读取，限时等待
            getPipelineConfig().executorSupplier.forBackgroundTasks().execute {
                val pair = resolveCacheFile(url, true)
                result = pair.first
                backupUrl = pair.second
                latch.countDown()
            }
            //避免接口一直得不到调用，导致latch 不会释放，导致短时间各种操作点，触发问题
            if (DuImageGlobalConfig.cacheFileWaitTime < 0) {
                // A negative wait time is reset to 1000 ms before it is used, so await always gets
                // a non-negative limit.
                DuImageGlobalConfig.cacheFileWaitTime = 1000
            }
            // await returns false once the limit passes without countDown; the task keeps running,
            // but nothing here waits for its result any more.
            if (!latch.await(DuImageGlobalConfig.cacheFileWaitTime, TimeUnit.MILLISECONDS)) {
                val extras = mutableMapOf<String, String?>().apply {
                    if (DuImageGlobalConfig.cacheFileWaitTime < 0) {
                        DuImageGlobalConfig.cacheFileWaitTime = 1000
                    }
                    put("cost", "${DuImageGlobalConfig.cacheFileWaitTime}")
                    put("url", url)
                    put("backupUrl", backupUrl)
                }
                // The report carries the limit as "cost" and the backup url as far as the task has
                // set it, still the empty string if the task has not finished.
                DuBpm.report(DuBpm.Section.GetCacheFileTimeOut, extras, level = 12)
                if (DuImageGlobalConfig.cacheFileWaitTime < 0) {
                    DuImageGlobalConfig.cacheFileWaitTime = 1000
                }
                FLog.w(DuBpm.Section.GetCacheFileTimeOut.value, "${DuImageGlobalConfig.cacheFileWaitTime}")
            }
            return result
        }

        /**
         * Looks in the main disk cache and then in the small-image cache under the same encoded
         * key, stopping at the first hit; a cache that is not a DiskStorageCache is never read.
         */
        private fun findCachedFile(url: String, indexingEnable: Boolean): File? {
            // The request only serves to derive the encoded cache key below.
            val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.DISK_CACHE)
                .build()
            val cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null)
            val fileCache: FileCache = ImagePipelineFactory.getInstance().mainFileCache
            val smallFileCache: FileCache = ImagePipelineFactory.getInstance().smallImageFileCache
            var resource: BinaryResource? = null
            if (fileCache is DiskStorageCache) {
                // When indexingEnable is true an unindexed cache is skipped rather than read.
                if (!indexingEnable || fileCache.isIndexReady) {
                    resource = fileCache.getResource(cacheKey)
                }
            }
            if (resource == null && smallFileCache is DiskStorageCache) {
                if (!indexingEnable || smallFileCache.isIndexReady) {
                    resource = smallFileCache.getResource(cacheKey)
                }
            }
            // Only a file-backed resource can be returned as a File; any other resource type
            // counts as a miss.
            return if (resource != null && resource is FileBinaryResource) {
                resource.file
            } else {
                null
            }
        }

        /**
         * The second value is null when the url itself hit, the empty string when it missed and no
         * backup was tried, and otherwise the fallback url that was looked up.
         */
        internal fun resolveCacheFile(url: String, indexingEnable: Boolean): Pair<File?, String?> {
            var backupUrl: String? = null
            var localHit = findCachedFile(url, indexingEnable)
            if (localHit == null) {
                backupUrl = ""
                val url2 = Uri.parse(url)
                // A backup url is only sought for network uris when both global switches are on
                // and the CDN check manager is initialized; otherwise backupUrl stays empty and
                // there is no second lookup.
                if (DuImageGlobalConfig.isFixNullCacheFile && UriUtil.isNetworkUri(url2)
                    && DuImageGlobalConfig.cdnFallbackConfig.enable
                ) {
                    if (CdnCheckTaskManager.initialized) {
                        backupUrl = CdnUrlFallback.getFallbackUrl(url)
                    }
                }
                // The second lookup uses the same indexingEnable, so on the main-thread path an
                // unindexed cache is skipped here too.
                if (!backupUrl.isNullOrEmpty()) {
                    localHit = findCachedFile(backupUrl, indexingEnable)
                }
            }
            return Pair(localHit, backupUrl)
        }

        /**
         * 裁剪url
         * @param resizeWidth resize 的宽
         * @param resizeHeight resize 的高
         * @param autoResize 图片大小大于解码后大小才 resize,false无论原图多大都会 resize
         * @param fillColor true 等比缩放填充 false 居中剪切
         */

        @JvmStatic
        fun processString(
            resizeWidth: Int,
            resizeHeight: Int,
            url: String?,
            autoResize: Boolean,
            fillColor: Boolean
        ): String {
            // A null or empty url yields the empty string without calling the converter.
            if (url.isNullOrEmpty()) return ""
            if (url.length == 0) return ""
            if (url.length == 0) return ""
            // The resize width, height and both flags are passed through unchanged; the remaining
            // arguments are the same for every call.
            return ImageUrlConverter.buildUrl(
                url,
                resizeWidth,
                resizeHeight,
                autoResize,
                false,
                fillColor,
                CdnUrlConverterOptions(null, 97, true, false)
            )
        }

        @JvmStatic
        fun getPipelineConfig(): ImagePipelineConfigInterface {
            // Checks DuImageInitializer rather than Fresco itself, and throws instead of returning
            // null.
            if (!DuImageInitializer.initialized) {
                throw IllegalStateException("DuImage  not initialize")
            }
            return Fresco.getImagePipeline().config
        }

        /**
         * Blocks the calling thread until the latch is released, then returns whatever
         * bitmap.element holds, which stays null unless set through the Ref handed to
         * PreloadDataSubscriber2.
         */
        @JvmStatic
        fun decodeBitmap(options: DuRequestOptions): Bitmap? {
            if (!isInitialized()) {
                return null
            }
            val priority = options.frescoExtras.frescoRequestLoader
            val bitmap = Ref.ObjectRef<Bitmap?>()
            val urls = options.listeners
            if (DuImageGlobalConfig.debugState.debugEnabled) {
                //调试模式下只做计算，结果未使用
                urls.size
                urls.size
                Looper.getMainLooper().thread == Thread.currentThread()
            }
            //只取第一个
            val url = urls.first() as String
            // An empty url returns the Ref's initial null without touching the pipeline.
            if (url.isEmpty()) {
                return bitmap.element
            }
            val latch = CountDownLatch(1)
            val cacheKey = FrescoRequestLoader.buildCacheKey(url, options)
            val request =
                FrescoRequests.buildRequest(cacheKey, options,0,0)
            // The caller context names FrescoRequestLoader as the caller and carries the url, the
            // request's backup uri string, options.exception and whether an apmCallback is set.
            val callerContextFrescoExp = CallerContextEntity(
                FrescoRequestLoader::class.java.canonicalName ?: "",url,
                FrescoRequests.getBackupUriString(request),
                null,
                options.exception,
                true,
                options.apmCallback != null
            )
            val mDataSource: DataSource<CloseableReference<CloseableImage>> =
                Fresco.getImagePipeline().fetchDecodedImage(request, callerContextFrescoExp)
            val dataSubscriber = PreloadDataSubscriber2(
                priority,
                options,
                callerContextFrescoExp,
                bitmap,
                latch
            )
            // The subscriber runs on the pipeline's decode executor, so the calling thread is free
            // to block on the latch below.
            mDataSource.subscribe(dataSubscriber, getPipelineConfig().executorSupplier.forDecode())

            try {
                // The wait has no time limit; an InterruptedException ends it silently and the
                // method returns whatever the Ref holds at that point.
                latch.await()
            } catch (e: InterruptedException) {
            }
            return bitmap.element
        }

        /**
         * The request for one url, to be loaded or preloaded into the cache.
         */
        @JvmStatic
        fun load(url: String): DuRequestOptions = createOptions(url)

        /** The request for a local file: a path without a scheme becomes its file:// uri. */
        @JvmStatic
        fun toImageUri(path: String): DuRequestOptions =
            createOptions(if (Uri.parse(path).scheme.isNullOrEmpty()) Uri.fromFile(File(path)).toString() else path)

        @JvmStatic
        fun createOptions(url: String): DuRequestOptions {
            // Puts the single url into options.listeners, the list that decodeBitmap reads its url
            // from.
            val options = DuRequestOptions()
            val urls = mutableListOf<String?>(url)
            options.listeners.addAll(urls.filterNotNull())
            return options
        }

        /**
         * A cache hit calls success at once on the caller's thread and starts no request;
         * otherwise the url is prefetched and the cache is checked again once the prefetch reports
         * success.
         */
        @JvmStatic
        fun loadFile(
            url: String,
            success: (File) -> Unit,
            failed: (String) -> Unit
        ) {
            var file = getCacheFile(url)
            if (file != null) {
                success.invoke(file)
                return
            }
            val options = createOptions(url)
            options.isPrefetch = true
            options.stringListener = object : LoadListener<String> {
                override fun onSuccess(data: String) {
                    //预下载完成，再次尝试获取
                    getCacheFile(url)
                        ?.let(success)
                        ?: failed.invoke("cache file not exit")
                }

                override fun onFailure(e: String) {
                    // The message starts with the url, so callers can tell which load failed.
                    failed.invoke("$url load error : $e")
                }

                override fun onStart(url: String) {}
            }
            options.load()
        }

        /**
         * Sets the background only after the whole file is in the cache, so the nine-patch chunk
         * is there at decode time.
         */
        @JvmStatic
        fun loadNinePatchBackgroundForView(
            view: View,
            url: String,
            density: Int
        ) {
            //一定要加载完成才能绘制
            loadFile(url, { file ->
                val options = if (density != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    BitmapFactory.Options().apply {
                        inDensity = density
                        inTargetDensity = DisplayMetrics.DENSITY_DEVICE_STABLE
                    }
                } else {
                    null
                }
                val bitmap = BitmapFactory.decodeFile(file.path, options)
                // A bitmap that fails to decode or has no chunk, or a view without resources,
                // leaves the background unchanged.
                bitmap?.ninePatchChunk?.let { chunks ->
                    view.resources?.let { res ->
                        view.background = if (NinePatch.isNinePatchChunk(chunks)) {
                            val padding = Rect(
                                chunks[12].toInt(),
                                chunks[20].toInt(),
                                chunks[16].toInt(),
                                chunks[24].toInt()
                            )
                            NinePatchDrawable(res, bitmap, chunks, padding, null)
                        } else {
                            // A chunk that fails the check is reported, and the image is still
                            // shown as a plain bitmap drawable.
                            val extras = mutableMapOf<String, String?>()
                            extras.put("url", url)
                            extras.put("success", "false")
                            extras.put("error", "not NinePatchChunk Drawable")
                            DuBpm.report(DuBpm.Section.NinePatch, extras, level = 12)
                            BitmapDrawable(res, bitmap)
                        }
                    }
                }
            }, {
                // A failed load is logged and reported under the NinePatch section with the
                // message from loadFile, and the background is left unchanged.
                FLog.e("loadNinePatchImage error", it)
                val extras = mutableMapOf<String, String?>()
                extras.put("url", url)
                extras.put("success", "false")
                extras.put("error", it)
                DuBpm.report(DuBpm.Section.NinePatch, extras, level = 12)
            })
        }
    }
}
