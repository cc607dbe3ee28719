/*
 * Holds process-wide image logging and cache settings as mutable companion fields that callers
 * read and change directly. shouldRecordUri checks a request URI against allowedHosts, a fixed
 * path prefix and allowedPathPrefixes to decide whether to record it. addDnsParams copies fixed
 * DNS fields into a caller's map. getImageCacheInfo takes a snapshot of Fresco cache sizes and
 * limits.
 */
package com.torveria.duapp.common.utils.imagelog

import androidx.annotation.Keep
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipeline
import java.net.URI

class ImageLogCenter {

    /**
     * The primary constructor gives all-zero defaults and an empty host set, and the secondary
     * constructor supplies the working values.
     */
    @Keep
    data class WhiteScreenReqRecordConfig(
        val recentReqRecordTime: Long = 0,
        val maxSize: Int = 0,
        val maxFailRecord: Int = 0,
        val targetHost: HashSet<String> = HashSet(),
        val enable: Double = 0.0
    ) {

        /**
         * Passes 60000 as recentReqRecordTime, 500 as maxSize, 10 as maxFailRecord and 1.0 as
         * enable. The host set is a new empty default and is filled only when defaultConfig is
         * true, so WhiteScreenReqRecordConfig(false) keeps targetHost empty.
         */
        constructor(defaultConfig: Boolean) : this(60000, 500, 10, enable = 1.0) {
            if (defaultConfig) {
                targetHost.add("imagex-cdn.shop-alpha.example")
                targetHost.add("imagex-cdn.shop-beta.example")
                targetHost.add("image-cdn.shop-alpha.example")
                targetHost.add("image-cdn.shop-beta.example")
                targetHost.add("cdn.shopcdn-beta.example")
                targetHost.add("qiniu.shopcdn-beta.example")
                targetHost.add("cdn.shop-beta.example")
                targetHost.add("cdn.shop-alpha.example")
                targetHost.add("community.shop-beta.example")
            }
        }
    }

    companion object {

        var whiteScreenReqRecordConfig: WhiteScreenReqRecordConfig = WhiteScreenReqRecordConfig(true)
            @JvmStatic
            get

        var reqRecordTimeMs: Long = 10000L

        var enableDebugLog: Boolean = false
            @JvmStatic get

        var enableTraceLog: Boolean = false
            @JvmStatic get

        var enableDiskLog: Boolean = false

        var enableNetLog: Boolean = false

        var enabled: Boolean = true

        @JvmField
        val allowedHosts = HashSet<String>(mutableListOf())
        val blockedPaths = HashSet<String>(mutableListOf())
        val allowedPathPrefixes = HashSet<String>(mutableListOf())

        val excludedHosts = HashSet<String>(mutableListOf())

        var reportScope: String ="all"

        /** The image loader's network parallelism (DuImageInitTask); 0 keeps the loader's default. */
        @JvmField
        var parallelism: Int = 0

        /**
         * Returns false for null. It returns true when the host is in allowedHosts or the path
         * starts with the cut-image prefix, and otherwise only if some allowedPathPrefixes entry
         * prefixes the path. For example, an unlisted host with path /pro-img/cut-img/a.jpg is
         * recorded.
         */
        @JvmStatic
        fun shouldRecordUri(uri: URI?): Boolean {
            if (uri == null) return false
            return if (allowedHosts.contains(uri.host) || uri.path.startsWith("/pro-img/cut-img")) {
                true
            } else allowedPathPrefixes.any { uri.path.startsWith(it) }
        }

        val blockedRequestList = HashSet<String>(listOf(
            "/sns-rec/v1/recommend/all/feed",
            "api/v1/app/index/ice/shopping",
            "api/v1/app/index/ice/shopping-tab"
        ))


        var maxMemoryCacheBytes: Long = 536870912L

        var diskCacheLimit: Long = -1L

        const val maxReqNum:Int= 12
        var maxRecordCount: Int = 200
        const val dnsFlag = ""

        /**
         * Writes maxReqNum as text, httpDns as whether dnsFlag begins with http, and dnsFlag
         * itself. A null map throws at the non-null assertion.
         */
        @JvmStatic
        fun addDnsParams(map: HashMap<String, String>?) {
            map!!.put("maxReqNum", maxReqNum.toString())
            map.put("httpDns", dnsFlag.startsWith("http").toString())
            map.put("dnsFlag", dnsFlag)
        }

        /**
         * Adds current bitmap, encoded and disk cache sizes, then their configured limits, in
         * insertion order. A null pipeline or any exception returns null rather than a partial
         * map.
         */
        @JvmStatic
        fun getImageCacheInfo(): LinkedHashMap<String, String>? {
            val map = LinkedHashMap<String, String>()
            try {
                val imagePipeline: ImagePipeline = Fresco.getImagePipeline() ?: return null
                map.put(
                    "BitmapCache",
                    imagePipeline.bitmapMemoryCache.sizeInBytes.toString()
                )
                map.put(
                    "EncodeMemoryCache",
                    Fresco.getImagePipelineFactory().encodedMemoryCache.sizeInBytes.toString()
                )
                map.put(
                    "DiskCache",
                    imagePipeline.usedDiskCacheSize.toString()
                )
                map.put(
                    "maxBitmapCache",
                    imagePipeline.config.bitmapMemoryCacheParamsSupplier.get().maxCacheSize
                        .toString()
                )
                map.put(
                    "maxEncodeMemoryCache",
                    imagePipeline.config.encodedMemoryCacheParamsSupplier.get().maxCacheSize
                        .toString()
                )
                map.put(
                    "maxDiskCache",
                    imagePipeline.config.mainDiskCacheConfig.defaultSizeLimit
                        .toString()
                )
            } catch (e: Exception) {
                return null
            }
            return map
        }
    }
}
