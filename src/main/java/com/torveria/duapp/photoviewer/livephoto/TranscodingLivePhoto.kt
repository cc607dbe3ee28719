/*
 * Holds a live photo's local path, its main LivePhoto and an optional H.264 variant, and derives
 * playback URLs from them. A non-empty local path takes precedence over the main photo's URLs.
 * When the trend details service allows it, https: URLs are rewritten to http:. extraData parses
 * the photo's asset JSON into an extra string, a width and a height.
 */
package com.torveria.duapp.photoviewer.livephoto

import android.os.Parcelable
import com.torveria.duapp.common.bean.LivePhoto
import com.torveria.duapp.modules.router.service.trenddetails.ITrendDetailsService
import kotlinx.parcelize.Parcelize
import app.log2.AppLogger
import org.json.JSONException
import org.json.JSONObject
import app.router.ServiceLocator

@Parcelize
data class TranscodingLivePhoto  (
    var localPath:String? ="",
    var codeType:String? ="",
    //h264版本
    var h264LivePhoto:LivePhoto? = null,
    var livePhoto: LivePhoto = LivePhoto()
): Parcelable {
    val originSafeUrlUrl: String?
        get() = if (!localPath.isNullOrEmpty()) localPath else livePhoto.url
    val safeUrl: String?
        get() = if (isCanReplaceHttps) changeVideoUrl(originSafeUrlUrl) else originSafeUrlUrl

    val safeH264Url: String?
        get() {
            val h264Url = h264LivePhoto?.url
            return if (isCanReplaceHttps) changeVideoUrl(h264Url) else h264Url
        }

    fun changeVideoUrl(url: String?): String? {
        // Only a leading https: is checked, but replace swaps every occurrence in the string.
        return if (url?.startsWith("https:") == true) {
            url.replace("https:", "http:")
        } else url
    }

    // 是否需要把https替换成http
    private val isCanReplaceHttps: Boolean
        /**
         * This is looked up on each access, so every URL getter queries the service again, and the
         * !! throws if no service is returned.
         */
        private get() = ServiceLocator.getService(ITrendDetailsService::class.java)!!.isCanReplaceHttps()

    private val originSafeUrlUrls: List<String>?
        get() {
            if (!localPath.isNullOrEmpty()) {
                return listOf(localPath?:"")
            }
            // This returns null rather than an empty list when urls are missing, and an entry with
            // a null url becomes an empty string.
            return if (livePhoto.urls == null || livePhoto.urls?.isEmpty() == true) {
                null
            } else livePhoto.urls?.map { it.url ?: "" }
        }

    val safeUrls: List<String>?
        get() {
            val real = originSafeUrlUrls
            if (!real.isNullOrEmpty()) {
                return if (isCanReplaceHttps) {
                    real.map { changeVideoUrl(it)?:"" }
                } else real
            }
            // With no list available, this falls back to the single safeUrl, which is the local
            // path or livePhoto.url.
            val url = safeUrl
            return if (!url.isNullOrEmpty()) listOf(url) else null
        }
    val safeH264Urls: List<String>?
        get() = if (h264LivePhoto?.urls == null) {
            null
        } else {
            if (isCanReplaceHttps) {
                h264LivePhoto?.urls?.map { changeVideoUrl(it.url)?:"" }
            } else {
                h264LivePhoto?.urls?.map { it.url?:"" }
        }
    }
    val extraData: ExtraDataBean?
        get() {
            val asset = livePhoto.asset
            if (asset == null || asset.isEmpty()) {
                return null
            }
            var data: ExtraDataBean? = null
            try {
                val jsonObject = JSONObject(asset)
                val extraData = jsonObject.optString("extraData", "")
                // A missing width or height becomes 0, and malformed JSON is logged and yields
                // null.
                val width = jsonObject.optInt("width", 0)
                val height = jsonObject.optInt("height", 0)
                data = ExtraDataBean(extraData, width, height)
            } catch (e: JSONException) {
                AppLogger.tag("LivePhoto").d("服务端返回asset格式不正确，error message: " + e.message + "，e.cause" + e.cause, null)
            }
            return data
        }


    data class ExtraDataBean(
        val extraData: String, val width: Int, val height: Int
    )


}
