/*
 * Wraps image access for the photo viewer in two independent operations. One hands a URL to
 * DuImage and routes the resulting file or error to callbacks. The other checks Fresco's main disk
 * cache for the URL's key, then for a CDN fallback URL's key, and blocks the calling thread while
 * doing so.
 */
package com.torveria.duapp.photoviewer.photoLoader

import android.net.Uri

import app.cdn.fallback.CdnUrlFallback

import com.facebook.cache.common.SimpleCacheKey
import com.facebook.cache.disk.DiskStorageCache
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig
import com.torveria.duapp.libs.network.cdnFallback.CdnCheckTaskManager

import java.io.File

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

import app.log2.AppLogger as Logger

class FrescoPhotoLoader {

    /**
     * 获取图片File, 成功回调success, 失败时记录日志并回调failed
     */
    fun getImageFile(url: String, success: (File) -> Unit, failed: () -> Unit) {
        DuImage.loadFile(url, { success(it) }, {
            // The error is logged under this class's tag before the failure callback runs.
            Logger.tag("FrescoPhotoLoader").d(it, null)
            failed()
        })
    }

    /**
     * 检查图片是否缓存图片到本地
     */
    fun isImageLocalCached(url: String): Boolean {
        // withTimeoutOrNull yields null if 10 ms pass, and the elvis below turns that into false.
        val result = runBlocking {
            withTimeoutOrNull(10) {
                // Fresco's pipeline is only consulted after DuImage reports it is initialized.
                if(!DuImage.isInitialized()){
                    return@withTimeoutOrNull false
                }
                val pipelineFactory = Fresco.getImagePipelineFactory()
                val mainFileCache = pipelineFactory.mainFileCache
                // A DiskStorageCache whose index is not ready yet is reported as not cached.
                if (mainFileCache is DiskStorageCache
                    && !mainFileCache.isIndexReady) {
                    false
                } else {
                    // The raw URL's key is checked first; a fallback URL is derived only on a
                    // miss.
                    mainFileCache.hasKey(SimpleCacheKey(url)) || run {
                        val uri = Uri.parse(url)
                        // 网络图片且开启CDN降级时, 再检查降级地址的缓存
                        val fallbackUrl =
                            if (DuImageGlobalConfig.isFixNullCacheFile && UriUtil.isNetworkUri(uri)
                                && DuImageGlobalConfig.cdnFallbackConfig.enable
                            ) {
                                // An uninitialized CDN check manager gives an empty string, which
                                // skips the second lookup.
                                if (CdnCheckTaskManager.initialized) {
                                    CdnUrlFallback.getFallbackUrl(url)
                                } else {
                                    ""
                                }
                            } else {
                                ""
                            }
                        // For example, a raw URL miss whose fallback URL is cached gives true,
                        // while a null or empty fallback gives false.
                        !fallbackUrl.isNullOrEmpty() && mainFileCache.hasKey(
                            SimpleCacheKey(fallbackUrl)
                        )
                    }
                }
            } ?: false
        }
        // Every path's result is logged, including the false from a timeout or an uninitialized
        // DuImage.
        Logger.tag("isImageLocalCached").log(result.toString())
        return result
    }
}
