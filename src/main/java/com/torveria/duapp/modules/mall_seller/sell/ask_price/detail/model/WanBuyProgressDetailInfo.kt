/*
 * Holds progress text, its hyperlink highlights and a deadline in one parcelable object.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

/**
 * All three fields default to null, so it can be built with no arguments.
 */
@Parcelize
data class WanBuyProgressDetailInfo(
        val content: String? = null,
        val highLightList: List<TextHyperlinkModel>? = null,
        val deadline: Long? = null
) : Parcelable
