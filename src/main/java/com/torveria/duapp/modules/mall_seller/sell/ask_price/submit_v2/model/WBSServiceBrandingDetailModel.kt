/*
 * Holds a spu's branding detail: a jump link, a cover image with its size, an optional easy-buy
 * block, items and card info.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so an empty instance builds with no arguments.
 */
@Parcelize
data class WBSServiceBrandingDetailModel(
    val spuId: Long = 0L,
    val jumpUrl: String? = null,
    val coverUrl: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val easyBuy: WBSServiceBrandingEasyBuyModel? = null,
    val list: List<WBSServiceBrandingDetailItemModel>? = null,
    val cardInfo: WBSServiceBrandingCardInfoModel? = null
) : Parcelable
