/*
 * Holds one after-sales notice block: title, text, icon, an optional nested detail model and
 * price-limit tip fields, all nullable and parcelable for Android bundles.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 售后须知文本块
 */
@Parcelize
data class ProductAfterSalesModel(
    var choiceValue: Int? = null,
    var desc: String? = null,
    val productAfterSalesDetail: ProductAfterSalesDetailModel? = null,
    var title: String? = null,
    val iconUrl: String? = null,
    val afterSaleLimitPriceV2: Long? = null,
    val afterSaleLimitPrice: Long? = null,
    val afterSaleLimitPriceTipTitle: String? = null,
    val afterSaleLimitPriceTipContent: String? = null,
) : Parcelable {
    /**
     * Builds a new instance from positional arguments in constructor order; the detail model goes
     * through its own deepCopy, and a null detail stays null.
     */
    fun deepCopy() = ProductAfterSalesModel(
        choiceValue,
        desc,
        productAfterSalesDetail?.deepCopy(),
        title,
        iconUrl
    )
}
