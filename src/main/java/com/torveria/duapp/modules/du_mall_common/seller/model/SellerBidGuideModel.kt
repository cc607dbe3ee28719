/*
 * Holds one seller bid guide as an immutable data class; every field has a default, so an instance
 * can be built from partial data.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each nested model
 * type here must itself be parcel-supported.
 */
@Parcelize
data class SellerBidGuideModel(
    val guideType: Int = 0,
    val guidePrice: Long = 0,
    val guideButton: String? = null,  //主按钮提示语
    val secondGuideButton: String? = null,  //次按钮提示语
    val guideDesc: String? = null,  //提示描述
    val jumpUrl: String? = null,
    val bidGuideStrategy: Long? = null,
    val tagInfo: GuideTagInfoModel? = null, //标签信息
    val highLightList: List<TextHyperlinkModel>? = null,
    val isAutoPopulated: Boolean = false,
    val showLayerPriceHover: ShowLayerPriceHoverModel? = null,
    val activityInfo: NormalActivityInfoModel? = null, //活动信息
    val newGuideInfo: NewGuideInfoModel? = null,
): Parcelable {
    companion object
}
