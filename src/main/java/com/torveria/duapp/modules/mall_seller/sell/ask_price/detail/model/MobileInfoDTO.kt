package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

/**
 * <p>
 * 手机信息DTO
 *
 */
@Parcelize
data class MobileInfoDTO constructor(
    val mobile:String? = null,
    val desc:String? = null,
    val button:String? = null,
    val highLightList: List<TextHyperlinkModel>? = null
) : Parcelable
