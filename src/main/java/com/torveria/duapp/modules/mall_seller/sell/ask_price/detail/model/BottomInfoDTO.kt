/*
 * Bundles an optional want-buy products popup and a cancel-retain float, each null by default.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BottomInfoDTO(
    val wantBuyProductsPop: WantBuyProductsPop? = null,
    val cancelRetainFloat: CancelRetainFloat? = null

) : Parcelable
