/*
 * Same shape as MerchantTool: a Parcelable titled item list, both fields null by default.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MerchantTradeTool(
    val merchantToolItems: List<MerchantToolItem>? = null,
    val title: String? = null,
) : Parcelable
