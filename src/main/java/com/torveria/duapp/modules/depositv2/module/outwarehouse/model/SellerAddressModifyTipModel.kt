/*
 * Parcelable holder for two optional seller address tip texts plus an overboldStart offset and
 * overboldLength.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Both Int fields default to 0 when not supplied.
 */
@Parcelize
data class SellerAddressModifyTipModel(
    val sellerAddressTipText: String? = null,
    val sellerAddressFeeTipText: String? = null,
    val overboldStart: Int = 0,
    val overboldLength: Int = 0,
) : Parcelable
