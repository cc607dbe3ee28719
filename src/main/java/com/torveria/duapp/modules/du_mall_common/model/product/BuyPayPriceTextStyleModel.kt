/*
 * Parcelable holder for two optional text-style strings, bold and big, used for a pay price.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BuyPayPriceTextStyleModel(
    val bold: String? = null,
    val big: String? = null
) : Parcelable
