/*
 * A parcelable video record whose three computed properties look for overrides in the optional
 * asset JSON string. Each one falls back to the matching constructor field when asset is null or
 * empty, when the key is missing, or when parsing throws JSONException, which is logged. Every
 * access parses asset again.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import app.log2.AppLogger

import kotlinx.android.parcel.Parcelize

import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class FloatingVideoModel(
    var type: Int = 0,
    var height: Int = 0,
    var width: Int = 0,
    var url: String? = "",
    var extraData: String? = "",
    var videoBitRate: Long = 0,
    var backgroundMainColor: String? = "",
    var videoDurationLocal: Int = 0,
    val asset: String? = null
) : Parcelable {

    companion object

    /**
     * Prefers the value from the asset JSON, falling back to the field.
     */
    val newExtraData: String?
        get() {
            // A malformed asset is logged, and control then falls through to the field fallback,
            // so it acts like an absent asset.
            try {
                if (!asset.isNullOrEmpty()) {
                    val json = JSONObject(asset)
                    val value = json.optString("extraData")
                    // optString gives an empty string for a missing key, so an asset without
                    // "extraData" returns the extraData field.
                    return if (value.isEmpty()) extraData else value
                }
            } catch (e: JSONException) {
                AppLogger.tag("VideoModel")
                    .d("服务端返回asset格式不正确，error message: ${e.message}，e.cause${e.cause}", null)
            }
            return extraData
        }

    val bitRate: Long
        get() {
            try {
                if (!asset.isNullOrEmpty()) {
                    val json = JSONObject(asset)
                    // optLong gives 0 for a missing key, so a zero can't override the field:
                    // {"videoBitRate":0} with videoBitRate 800 returns 800.
                    val value = json.optLong("videoBitRate")
                    return if (value == 0L) videoBitRate else value
                }
            } catch (e: JSONException) {
                AppLogger.tag("VideoModel")
                    .d("服务端返回asset格式不正确，error message: ${e.message}，e.cause${e.cause}", null)
            }
            return videoBitRate
        }

    /**
     * Background color with a leading "#" added when missing.
     */
    val backgroundColor: String?
        get() {
            try {
                if (!asset.isNullOrEmpty()) {
                    val json = JSONObject(asset)
                    var value = json.optString("backgroundMainColor")
                    // The fallback field may be null, and null is returned unchanged.
                    if(value.isEmpty()){
                        value = backgroundMainColor
                    }
                    // For example, "FFAA00" becomes "#FFAA00", while "#FFAA00" stays as it is.
                    if(value != null && !value.startsWith("#")){
                        value = "#$value"
                    }
                    return value
                }
            } catch (e: JSONException) {
                AppLogger.tag("VideoModel")
                    .d("服务端返回asset格式不正确，error message: ${e.message}，e.cause${e.cause}", null)
            }
            // This is reached when asset is null, empty or unparsable, and applies the same "#"
            // rule to the field alone.
            var color = backgroundMainColor
            if(color != null && !color.startsWith("#")){
                color = "#$backgroundMainColor"
            }
            return color
        }
}
