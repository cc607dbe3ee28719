/*
 * Parcelable text and button labels for an auto-follow price prompt; all fields are nullable and
 * only the two prices are mutable.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AutoFollowPriceTipInfo(
    val autoFollowTipsTitle: String?,
    val autoFollowTips: String?,
    val cancelButtonText: String?,
    val confirmButtonText: String?,
    var autoFollowMinPrice: Long?,
    var autoFollowPrice: Long?,
) : Parcelable
