/*
 * Gson-mapped advert record with image, size, metrics, title, text and router target.
 * @SerializedName binds the JSON keys advId, imageUrl, pointId and routerUrl to differently cased
 * properties, and @Keep stops shrinking from renaming them.
 */
package com.torveria.duapp.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogInPopAdvDTO(
    @SerializedName("advId")
    val advID: Long,
    val aspectRatio: Double? = null,
    val imageHeight: Long? = null,
    @SerializedName("imageUrl")
    val imageURL: String? = null,
    val imageWidth: Long? = null,
    val metricInfoList: List<MetricInfo>? = null,
    @SerializedName("pointId")
    val pointID: Long? = null,
    val pop: Boolean? = null,
    @SerializedName("routerUrl")
    val routerURL: String? = null,
    val title: String? = null,
    val text: String? = null
){
    /**
     * Lists all eleven fields in declaration order, with absent values printed as null.
     */
    override fun toString(): String {
        return "LogInPopAdvDTO(advID=$advID, aspectRatio=$aspectRatio, imageHeight=$imageHeight, imageURL=$imageURL, imageWidth=$imageWidth, metricInfoList=$metricInfoList, pointID=$pointID, pop=$pop, routerURL=$routerURL, title=$title, text=$text)"
    }
}
