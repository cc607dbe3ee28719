package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The merchant shown at the top of the merchant center: avatar, display name and the merchant type
 * id (0 the special-rights merchant, 5 the individual one, others a company; IMCViewModel maps it).
 */
@Parcelize
data class Merchant(
    val avatar: String? = null,
    val showName: String? = null,
    val typeId: Int? = null
) : Parcelable
