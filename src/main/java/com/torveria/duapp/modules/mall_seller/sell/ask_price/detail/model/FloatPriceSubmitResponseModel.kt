/*
 * Parcelable response wrapper around an optional EditRisePriceModel, null by default.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FloatPriceSubmitResponseModel (
    val editRisePrice: EditRisePriceModel? = null
): Parcelable
