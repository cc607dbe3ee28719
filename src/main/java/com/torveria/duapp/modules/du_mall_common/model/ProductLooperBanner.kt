/*
 * Carries one product banner image: product ids, image url, type and ratio, source and tag, extra
 * data, tracking fields and a frame url. Being Parcelable, it can be passed in a Bundle or Intent.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.google.gson.JsonElement
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * Parcelize generates the parcel code from the constructor properties. RawValue lets trackMap's
 * JsonElement values be written as generic runtime values.
 */
@Parcelize
@NoArgSupport
data class ProductLooperBanner(
    val spuId: Long = 0L,
    val pid: Long = 0L,
    val cspuId: String? = "",
    val imageType: Int = 0,
    val url: String? = "",
    val imageId: Long = 0,
    val imageRatioType: Int = 1,
    val imageSourceType: String? = "",
    val imageTag: String? = "",
    val extMap: ExtraData? = null,
    val trackMap: @RawValue Map<String, JsonElement>? = null,
    val frameUrl: String? = "",
) : Parcelable {
    override fun toString(): String {
        return "ProductLooperBanner(spuId=$spuId, pid=$pid, cspuId=$cspuId, imageType=$imageType, url=$url, " +
            "imageId=$imageId, imageRatioType=$imageRatioType, imageSourceType=$imageSourceType, " +
            "imageTag=$imageTag$extMap, trackMap=$trackMap, frameUrl=$frameUrl)"
    }
}
