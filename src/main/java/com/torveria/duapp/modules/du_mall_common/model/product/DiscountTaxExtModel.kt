/*
 * Parcelable pair of optional explain text and symbol, both null by default, printed by toString.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DiscountTaxExtModel(
    val explain: String? = null,
    val symbol: String? = null
) : Parcelable {
    override fun toString(): String {
        return "DiscountTaxExtModel(explain=$explain, symbol=$symbol)"
    }
}
