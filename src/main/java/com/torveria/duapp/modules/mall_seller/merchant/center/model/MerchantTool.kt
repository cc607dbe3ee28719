/*
 * Parcelable titled list of tool items; list and title both default to null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MerchantTool(
    val merchantToolItems: List<MerchantToolItem>? = null,
    val title: String? = null,
) : Parcelable
