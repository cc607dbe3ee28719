/*
 * Parcelable model whose fields toApiParamsMap turns into a request parameter map; productId is
 * kept as text but sent as a Long, converted by tryToLong.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import app.log2.AppLogger
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DressCommonApiMallModel(
    var productId: String = "",
    var cSpuPropertyValueId: Long = 0L,
    var firstSpuId: Long = 0L,
    var firstPropertyValueId: Long = 0L,
    var switchoverMinPic: String = "",
) : Parcelable{

    /**
     * Parse failures are logged and yield 0 rather than throwing: "12" becomes 12L, while "12a" is
     * logged and becomes 0L.
     */
    private fun String.tryToLong() =
        try {
            java.lang.Long.parseLong(this)
        }catch (e:Exception){
            AppLogger.error(e.message)
            0L
        }


    fun toApiParamsMap(): Map<String, Any> {
        return mapOf(
            "productId" to productId.tryToLong(),
            "cSpuPropertyValueId" to cSpuPropertyValueId,
            "firstSpuId" to firstSpuId,
            "firstPropertyValueId" to firstPropertyValueId,
            "switchoverMinPic" to switchoverMinPic,
        )
    }
}
