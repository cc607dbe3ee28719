/*
 * Carries purchase-limit text and the title, content, button and highlight texts of a popup.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so any of them can be omitted.
 */
@Parcelize
data class LimitPurchaseInfo(
    val limitPurchaseDesc: String? = null,
    val popTitle: String? = null,
    val popContent: String? = null,
    val popButton: String? = null,
    val highLightTexts: List<HighLightText>? = null,
) : Parcelable
