/*
 * Carries after-sale display data (texts, FAQ link, items, toast texts and a limit price); every
 * field is nullable and defaults to null, so any may be left out.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so AfterSaleInfoItemModel must
 * itself be parcelable.
 */
@Parcelize
data class AfterSaleInfoModel(
    val canClick: Boolean? = null,
    val curText: String? = null,
    val faqTitle: String? = null,
    val faqUrl: String? = null,
    val items: List<AfterSaleInfoItemModel>? = null,
    val needToast: Boolean? = null,
    val title: String? = null,
    val toastContent: String? = null,
    val toastTitle: String? = null,
    val afterSaleLimitPrice: Long? = null,
    val afterSaleLimitPriceTipTitle: String? = null,
    val afterSaleLimitPriceTipContent: String? = null
) : Parcelable
