/*
 * Parcelable photo with a required url; width and height default to zero when not given.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WBSImagePhotoModel(
    val url: String,
    val width: Int = 0,
    val height: Int = 0
) : Parcelable
