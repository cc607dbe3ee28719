/*
 * Carries one opportunity commodity's data as an immutable Parcelable, and absent fields fall back
 * to spuId 0 and null strings.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OpportunityCommodityModel(
    val spuId: Long = 0,
    val spuTitle: String? = null,
    val salePrice: String? = null,
    val logoUrl: String? = null,
    val tagTypeDesc: String? = null,
    val redirectUrl: String? = null
) : Parcelable
