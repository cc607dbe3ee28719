/*
 * Rewrites image and video URLs for an OSS-style CDN by appending x-oss-process parameters.
 * isLocal decides whether this converter claims a URL, normalize may first swap image hosts for
 * HEIF-capable ones, and resolve then builds either a video snapshot query or an image
 * resize-and-format query. buildResizeParams chooses the size and format part of that query. Host
 * lists come either from hard-coded values or from DuImageGlobalConfig, depending on
 * enableHostConfigByRemote.
 */
package com.torveria.duapp.common.converter

import app.uri.CdnUrlConverterOptions
import com.torveria.duapp.common.base.delegate.utils.DeviceChipsetFilter
import com.torveria.duapp.common.base.delegate.utils.HeifHelper
import com.torveria.duapp.common.base.delegate.utils.ResolutionGrade
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig

class AliYunConverter : BaseImageUrlConverter() {


    /**
     * These three hosts are rejected before the base domain check, because suffix entries such as
     * ".shopone.example" in getDomains would otherwise match them.
     */
    override fun isLocal(original: String): Boolean {
        return if (
            original.contains("imagex-cdn.shopone.example")
            || original.contains("imagex-cdn.shoptwo.example")
            || original.contains("bd-image-test-cdn.shopone.example")
        ) false else super.isLocal(original)
    }

    override fun resolve(
        original: String,
        width: Int,
        height: Int,
        options: CdnUrlConverterOptions,
    ): String {
        // A URL that already has processing is extended only when it carries "=image" and no
        // "/resize". For example, "a.jpg?x-oss-process=image" with width 300 gains
        // "/resize,m_lfit,w_300/format,webp". Any other processed URL passes through unchanged.
        return if (isRemote(original)) {
            if (isRemote(original) && original.contains("=image") && !original.contains("/resize")) {
                original + buildResizeParams(width, height, original)
            } else original
        } else {
            //视频快照
            val isVideoSnapshotUrl = if (DuImageGlobalConfig.enableHostConfigByRemote) {
                DuImageGlobalConfig.aliYunVideoDomains.any {
                    original.contains(it)
                }
            } else {
                original.contains("videocdn.shopone.example")
                        || original.contains("video-cdn.shoptwo.example")
                        || original.contains("video-cdn-auth.shoptwo.example")
            }
            if (isVideoSnapshotUrl) {
                buildVideoSnapshotUrl(width, height, original)
            } else {
                //下面是图片 CDN 的处理
                val queryIndex = original.indexOf("?")
                // The query is cut off so the processing parameter becomes the first query item.
                // The guard on index 0 means a leading "?" leaves the string whole.
                val url = if (queryIndex > 0) original.substring(0, queryIndex) else original
                val converterParam = buildResizeParams(width, height, url)
                // ?x-oss-process=image/resize,m_lfit,w_520/format,webp
                var newUrl = "$url?x-oss-process=image$converterParam"
                // With keepQuery, the original query follows the processing parameter. For
                // example, "a.jpg?v=2" with no sizes becomes
                // "a.jpg?x-oss-process=image/format,webp&v=2".
                if (options.keepQuery && queryIndex > 0) {
                    newUrl = "$newUrl&${original.substring(queryIndex + 1)}"
                }
                newUrl
            }
        }
    }

    fun buildVideoSnapshotUrl(width: Int, height: Int, url: String): String {
        //在 视频快照？x-oss-process=video/snapshot,t_0,f_jpg之的条件
        val separator = if (url.contains("?")) "&" else "?"
        //视频快照？x-oss-process=video/snapshot,t_0,f_jpg
        var videoSnapshotUrl = "$url${separator}x-oss-process=video/snapshot,t_0,f_jpg"
        // Only one dimension is ever added, and width wins. Width 200 with height 400 gives
        // ",w_200". Values of 0 or 1 count as unknown.
        videoSnapshotUrl = when {
            width > 1 -> "$videoSnapshotUrl,w_$width"
            height > 1 -> "$videoSnapshotUrl,h_$height"
            else -> videoSnapshotUrl
        }
        if (videoSnapshotArAuto) {
            videoSnapshotUrl = "$videoSnapshotUrl,ar_auto"
        }
        return videoSnapshotUrl
    }

    /**
     * This is read once per converter instance, so later remote changes are not seen. It defaults
     * to true.
     */
    private val videoSnapshotArAuto by lazy {
        RemoteConfigHelper.getBoolean(
            "community_consume_config",
            "video_snapshot_url_ar_auto",
            true
        )
    }

    override fun isRemote(original: String): Boolean {
        return original.contains("x-oss-process")
    }

    /**
     * Rewriting happens only for unprocessed URLs on devices not flagged as HEIF-unsupported. When
     * isHeifEnabled is set, the URL is returned as is.
     */
    override fun normalize(original: String): String {
        return if (!isRemote(original) && !DeviceChipsetFilter.isHeifUnsupported()) {
            if (HeifHelper.isHeifEnabled) {
                original
            } else if (!DuImageGlobalConfig.enableHostConfigByRemote) {
                val replaceAllDomains = HeifHelper.enablePeldalioHeifReplaceConfig.value
                if (replaceAllDomains) {
                    // Each replace call changes every occurrence, and the calls apply in this
                    // order.
                    original.replace("//image-cdn.shopone.example", "//imagex-cdn.shoptwo.example")
                        .replace("//cdn.shopone.example", "//imagex-cdn.shoptwo.example")
                        .replace("//image-cdn.shoptwo.example", "//imagex-cdn.shoptwo.example")
                        .replace("//cdn.shoptwo.example", "//imagex-cdn.shoptwo.example")
                } else {
                    original.replace("//image-cdn.shoptwo.example", "//imagex-cdn.shoptwo.example")
                        .replace("//cdn.shoptwo.example", "//imagex-cdn.shoptwo.example")
                }
            } else {
                var result = original
                // Entries apply in map iteration order, so a later key also matches text produced
                // by an earlier replacement.
                DuImageGlobalConfig.toHeifHostReplaceMap.entries.forEach {
                    result = result.replace(it.key, it.value)
                }
                result
            }
        } else {
            original
        }
    }

    /**
     * Entries are matched with contains in the base isLocal, so a leading-dot entry matches any
     * subdomain. The base class caches this array, so a remote list is read only once.
     */
    override fun getDomains(): Array<String> {
        return if (!DuImageGlobalConfig.enableHostConfigByRemote) {
            arrayOf(
                ".shoptwo.example",
                ".shopone.example",
                "cdn.shopcdn.example",
                "cdn-txbak.shopcdn.example",
                "h5static.shopcdn.example",
                "s.resaleapp.example",
                ".shopnet.example",
                "live.shopcdn.example",
                "cdn-txbak.shopcdn.example"
            )
        } else {
            DuImageGlobalConfig.aliYunDomains.toTypedArray()
        }
    }

    /**
     * This value is compared with the provider field of ImageDomainSelectUtil.configList entries.
     */
    override fun getProviderType(): String {
        return "2"
    }

    override fun getName(): String {
        return "AliYun"
    }

    private fun buildResizeParams(width: Int, height: Int, originUrl: String): String {
        // Only values above 1 count as a requested size.
        val hasWidth = width > 1
        val hasHeight = height > 1
        val hasBothSize = hasWidth && hasHeight

        val containImages = if (!DuImageGlobalConfig.enableHostConfigByRemote) {
            imageCdnHosts.any { originUrl.contains(it) }
        } else {
            DuImageGlobalConfig.toHeifHostReplaceMap.keys.any { originUrl.contains(it) }
        }
        // HEIC is chosen only when HEIF is enabled, the URL is on an image CDN host, the URL is
        // unprocessed and the device supports it. Otherwise the format is webp. Calls from the
        // processed-URL branch of resolve therefore always get webp.
        val tailPart = if (HeifHelper.isHeifEnabled
            && containImages
            && !isRemote(originUrl)
            && !DeviceChipsetFilter.isHeifUnsupported()
        ) "format,heic" else "format,webp"

        // When ResolutionGrade is enabled, its level replaces explicit sizes. Otherwise, width 800
        // with height 600 gives "/resize,m_lfit,w_800,h_600/format,webp".
        return if (ResolutionGrade.isEnabled) {
            val level = ResolutionGrade.getLevelForSize(width, height)
            "/resize,s_$level/$tailPart"
        } else if (hasBothSize) {
            "/resize,m_lfit,w_$width,h_$height/$tailPart"
        } else if (hasWidth) {
            "/resize,m_lfit,w_$width/$tailPart"
        } else if (hasHeight) {
            "/resize,m_lfit,h_$height/$tailPart"
        } else {
            "/$tailPart"
        }
    }

    companion object {
        /**
         * The leading "//" makes these match only in the host position of a URL.
         */
        private val imageCdnHosts = listOf(
            "//image-cdn.shopone.example",
            "//cdn.shopone.example",
            "//image-cdn.shoptwo.example",
            "//cdn.shoptwo.example",
        )
    }
}
