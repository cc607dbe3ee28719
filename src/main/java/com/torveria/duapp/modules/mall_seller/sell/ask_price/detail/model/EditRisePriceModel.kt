/*
 * Parcelable result that carries only an optional toast message, which is null when omitted.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EditRisePriceModel(
    val toast: String? = null,
) : Parcelable
