/*
 * Parcelable image record holding an optional URL and failure reason, both null by default.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IdentifyImageModel(
    val imgUrl: String? = null,
    val failReason: String?=null,
) : Parcelable
