/*
 * Carries one named price of a SKU, held as strings, with an optional price tag, as a Parcelable
 * value.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OBSkuPriceModel(
    val priceName: String? = null,
    val price: String? = null,
    val priceAmt: String? = null,
    val priceTag: OBriceTagModel? = null,
    val acceleratePrice: String? = null
) : Parcelable
