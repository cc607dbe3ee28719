/*
 * Holds one video's dimensions, codec, bit rate, CDN URLs and extra data as a parcelable model. It
 * also derives extra data from the asset JSON when that JSON carries a non-empty extraData value.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.common.extension.isNotEmpty
import kotlinx.android.parcel.Parcelize
import app.log2.AppLogger
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class VideoModel(
    val type: Int = 0,//视频数据类型
    val height: Int = 0,
    val width: Int = 0,
    val url: String? = "",
    val videoCodec: String? = "",
    val urls: List<VideoCdnUrlModel>? = null,
    val extraData: String? = "",
    val videoBitRate: Long = 0,//视频码率
    val backgroundMainColor: String = "",//视频背景颜色
    val asset: String? = null,
    val transcodeTime: Long = -1,
) : Parcelable {

    /**
     * Recomputed on each read by parsing asset. A non-empty extraData string in that JSON wins;
     * otherwise it falls back to the extraData field.
     */
    val newExtraData: String?
        get() {
            try {

                asset?.let {
                    if (it.isNotEmpty()) {
                        val assetObj = JSONObject(it)
                        val newExtraData = assetObj.optString("extraData")
                        return if (newExtraData.isNotEmpty()) newExtraData else extraData
                    }
                }

            } catch (e: JSONException) {
                // Malformed asset JSON is only logged at debug level, and the getter then falls
                // through to return extraData.
                AppLogger.tag("MallHomeVideoModel")
                    .d("服务端返回asset格式不正确，error message: ${e.message}，e.cause${e.cause}", null)

            }
            return extraData
        }
}
