/*
 * A Parcelable filter option whose selected flag can be changed in place.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parceling copies all four constructor properties, including the current selected value.
 */
@Parcelize
data class WantSellFilterModel(
    val value: String?,
    val id: Long?,
    val name: String?,
    var selected: Boolean,
) : Parcelable
