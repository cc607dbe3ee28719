package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One identify record of a service branding card: the identified item's images, the result
 * badge and text, the order number and property, and who identified it with their tags.
 */
@Parcelize
data class WBSServiceBrandingRecordInfo(
    val identifyImageModelList: List<IdentifyImageModel>? = null,
    val resultImage: String? = null,
    val resultText: String? = null,
    val orderNoText: String? = null,
    val propertyName: String? = null,
    val identifyUserName: String? = null,
    val identifyUserTags: List<String>? = null
) : Parcelable
