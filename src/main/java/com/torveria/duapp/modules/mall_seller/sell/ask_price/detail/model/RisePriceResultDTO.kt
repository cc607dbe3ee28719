/*
 * Parcelable result value; every field can be omitted, with the texts defaulting to null and
 * resultCode to 0.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The generated parcel code writes and reads all seven constructor properties.
 */
@Parcelize
data class RisePriceResultDTO(
    val title: String? = null,
    val desc: String? = null,
    val resultCode: Int = 0,
    val resultText: String? = null,
    val bubbleTitle: String? = null,
    val bubbleContent: String? = null,
    val bubbleButton: String? = null
) : Parcelable
