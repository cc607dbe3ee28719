package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The cancel-want-buy confirm dialog's content: detainmentText its message, popText the "keep as
 * favourite" row (shown while wantBuyProductsFlag is false).
 */
@Parcelize
data class WantBuyProductsPop(
    val detainmentText: String? = null,
    val popText: String? = null,
    val wantBuyProductsFlag: Boolean = false
) : Parcelable
