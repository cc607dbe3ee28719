/*
 * Holds an image URL plus optional head and bottom text; every field defaults to null.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BackGroundInfoImg(
    val url: String? = null,
    val bottomText: String? = null,
    val headText: String? = null
) : Parcelable
