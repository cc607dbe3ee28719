/*
 * Parcelable pair of an optional title and WBSButtonImageModel image, both null by default.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DistinguishCertifiedSecureRecognitionItemModel(
    val title: String? = null,
    val image: WBSButtonImageModel? = null
) : Parcelable
