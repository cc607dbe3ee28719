/*
 * Carries a status value and its texts, a deadline with its description, URLs and hyperlink
 * highlights as one parcelable object.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and mutable, and only highLightList has a default, which is null.
 */
@Parcelize
data class StatusInfoModel(
        var statusValue: Int?,
        var statusDesc: String?,
        var statusTip: String?,
        var deadline: Long?,
        var deadLineDesc: String?,
        var boldStatusTip: Boolean?,
        var titleUrl: String?,
        var url: String?,
        var highLightList: List<TextHyperlinkModel>? = null
) : Parcelable
