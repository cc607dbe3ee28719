/*
 * Turns an image URL and a requested size into the URL to load. buildUrl can shrink the size to a
 * quantized fraction of the screen, and then convertUrl picks a handler with findConverter,
 * optionally normalizes the URL, resolves the size into it and finishes with applyHostRules.
 * applyHostRules upgrades listed http hosts to https and swaps hosts from a replacement map, each
 * step switched on by a DuImageGlobalConfig flag. A handler failure with
 * UnsupportedOperationException is reported and yields an empty string.
 */
package app.uri

import android.net.Uri
import com.facebook.common.logging.FLog
import com.facebook.common.util.UriUtil
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm
import com.torveria.duapp.libs.duimageloaderview.loader.DensityUtils
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadMath
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig

object ImageUrlConverter {
    /**
     * Extra handlers, asked in insertion order after primaryConverter; the first whose isLocal
     * accepts the URL wins, and fallbackConverter is used when none does.
     */
    @JvmField
    val converters = LinkedHashSet<UriHandler>()
    @JvmField
    val primaryConverter = LocalUriHandler()

    @JvmField
    val fallbackConverter = EmptyUriHandler()

    @JvmField
    val densityScaler = LoadMath()

    @JvmStatic
    fun buildUrl(
        url: String,
        width: Int,
        height: Int,
        scale: Boolean,
        urlGetUseScale: Boolean,
        normalize: Boolean,
        options: CdnUrlConverterOptions,
    ): String {
        if (url.isEmpty()) {
            return url
        }
        // In this mode nothing is scaled: a LocalUriHandler resolves with the size as given, and
        // for any other handler resolving is skipped, so only the host rules apply.
        if (urlGetUseScale) {
            val it = findConverter(url)
            if (it is LocalUriHandler) {
                return it.resolve(url, width, height, options)
            } else {
                return applyHostRules(url)
            }
        }
        if (scale && !DuImageGlobalConfig.disableSizeScale) {
            val shortSide = DensityUtils.shortSide
            val longSide = DensityUtils.longSide
            val lowMemory = DensityUtils.lowMemory
            // Scaling applies only when both sides exceed 1, the screen size is known and neither
            // side is larger than the screen's long side; otherwise scaledSize stays null and the
            // requested size passes through.
            val scaledSize: IntArray?
            if (width > 1 && height > 1 && longSide > 0 && shortSide > 0 && width <= longSide && height <= longSide) {
                // A square image counts as landscape and is scaled against the screen width.
                val landscape = width >= height
                val widthF = width * 1.0f
                val heightF = height.toFloat()
                val aspect = widthF / heightF
                // screen size, capped at 3000 on the longer edge
                var maxWidth = 3000
                val screenSize: IntArray
                // For example, a 1500x4000 screen is over the 3000 cap, so screenAspect is 0.375,
                // maxWidth becomes 1125 and the bound is 1125x3000; a 1080x2400 screen is used as
                // it is.
                if (shortSide <= 3000 && longSide <= 3000) {
                    screenSize = intArrayOf(shortSide, longSide)
                } else {
                    val screenAspect = shortSide * 1.0f / longSide
                    val maxHeight: Int
                    if (shortSide >= longSide) {
                        maxHeight = (3000 * 1.0f / screenAspect).toInt()
                    } else {
                        maxWidth = (3000 * screenAspect).toInt()
                        maxHeight = 3000
                    }
                    screenSize = intArrayOf(maxWidth, maxHeight)
                }
                val screenWidth = screenSize[0]
                val screenHeight = screenSize[1]
                val ratio: Float
                val scaledWidth: Int
                val scaledHeight: Int
                if (landscape) {
                    val screenWidthF = screenWidth.toFloat()
                    ratio = widthF / screenWidthF
                    // The image width, as a fraction of the bound's width, is quantized by
                    // LoadMath and turned back into pixels; the height then follows from the image
                    // aspect and is truncated by toInt.
                    scaledWidth = (LoadMath.quantizeScale(ratio) * screenWidthF).toInt()
                    scaledHeight = (scaledWidth * 1.0f / aspect).toInt()
                } else {
                    val screenHeightF = screenHeight.toFloat()
                    ratio = heightF * 1.0f / screenHeightF
                    scaledHeight = (LoadMath.quantizeScale(ratio) * screenHeightF).toInt()
                    scaledWidth = (scaledHeight * 1.0f * aspect).toInt()
                }
                // On low-memory devices the larger results are halved, so 800x400 becomes 400x200
                // when the quantized ratio is at least 0.4.
                scaledSize = if (lowMemory && LoadMath.quantizeScale(ratio) >= 0.4f) {
                    intArrayOf(scaledWidth / 2, scaledHeight / 2)
                } else {
                    intArrayOf(scaledWidth, scaledHeight)
                }
            } else {
                scaledSize = null
            }
            return convertUrl(
                url,
                scaledSize?.get(0) ?: width,
                scaledSize?.get(1) ?: height,
                normalize,
                options
            )
        } else {
            return convertUrl(url, width, height, normalize, options)
        }
    }

    @JvmStatic
    fun findConverter(url: String): UriHandler {
        // 首先检查主要转换器
        if (primaryConverter.isLocal(url)) return primaryConverter
        
        // 然后检查其他转换器
        val handlers = converters.iterator()
        while (handlers.hasNext()) {
            val next = handlers.next()
            if (next.isLocal(url)) return next
        }
        
        // 如果都没有匹配，返回空处理器
        return fallbackConverter
    }

    @JvmStatic
    fun convertUrl(
        url: String,
        width: Int,
        height: Int,
        normalize: Boolean,
        options: CdnUrlConverterOptions,
    ): String {
        try {
            val normalizedUrl = if (normalize) {
                findConverter(url).normalize(url)
            } else url
            
            // The handler is looked up again because normalizing can change which handler claims
            // the URL.
            val resolvedUrl = findConverter(normalizedUrl).resolve(normalizedUrl, width, height, options)
            return applyHostRules(resolvedUrl)
        } catch (e: UnsupportedOperationException) {
            // Only UnsupportedOperationException is caught; the URL goes to the log and to a
            // CommonImage report, and the caller gets an empty string.
            FLog.e("", url, e)
            val map = mutableMapOf<String, String>()
            map["error"] = ""
            map["url"] = url

            DuBpm.report(
                DuBpm.Section.CommonImage,
                map,
                e
            )
            return ""
        }
    }

    @JvmStatic
    fun applyHostRules(url: String): String {
        var resultUrl = url
        // build https url
        if (DuImageGlobalConfig.convert2HttpsV2) {
            val uri = Uri.parse(resultUrl)
            if ("http" == UriUtil.getSchemeOrNull(uri)) {
                uri.host?.let {
                    // The upgrade needs the scheme to be exactly http, the host to be in the white
                    // list, and no black path entry to appear anywhere in the full URL string,
                    // query included.
                    if (DuImageGlobalConfig.convert2HttpsWhiteHosts.contains(it) && !DuImageGlobalConfig.convert2HttpsBlackPaths.any { resultUrl.contains(it) }) {
                        resultUrl = uri.buildUpon().scheme("https").build().toString()
                    }
                }
            }
        }
        // replace domain host
        if (DuImageGlobalConfig.enableHostReplace) {
            // This runs on the URL that may already have been upgraded; the map is keyed by
            // authority, so a key must include any port or user info that is present.
            val uri = Uri.parse(resultUrl)
            if (uri.authority != null && UriUtil.isNetworkUri(uri)) {
                if (DuImageGlobalConfig.imgHostReplaceMap.containsKey(uri.authority)) {
                    val newHost = DuImageGlobalConfig.imgHostReplaceMap[uri.authority]
                    resultUrl = uri.buildUpon().authority(newHost).build().toString()
                }
            }
        }
        return resultUrl
    }
}
