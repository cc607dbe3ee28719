/*
 * Carries a buyer guide as nullable fields, including a nested popup and a list of highlighted
 * hyperlink texts.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, each defaulting to
 * null, so a no-argument instance is valid.
 */
@Parcelize
data class BuyerGuideDTO(
    val guidePopUpDto: GuidePopUpDto? = null,
    val guideType: Int? = null,
    val guidePrice: Long? = null,
    val guideDesc: String? = null,
    val guideButton: String? = null,
    val jumpUrl: String? = null,
    val highLightList: List<TextHyperlinkModel>? = null,
    val guideStrategy: Int? = null,
) : Parcelable {

}
