/*
 * Holds optional price helper texts for a SKU and chooses which ones to display, with
 * superiorPriceText taking priority over the pre-tax and after-tax texts.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 商品辅助信息
 **/
@Parcelize
data class SkuAdditionInfoModel(
    val preTaxText: String? = null,
    val afterTaxText: String? = null,
    val discountText: String? = null,
    val superiorPriceText: String? = null,
) : Parcelable {
    /**
     * 展示的售前价格 superiorPriceText需占第一位
     * */
    val displayPreTax: String?
        get() = if (superiorPriceText.isNullOrEmpty()) preTaxText else null

    /**
     * 展示的售后价格辅助文 superiorPriceText需占第一位
     * isShowDiscountText 是否显示折扣文案
     * */
    fun getDisplaySuffix(isShowDiscountText: Boolean = true): String? {
        // Checked first, so a non-empty superiorPriceText becomes the suffix while displayPreTax
        // returns null.
        return if (superiorPriceText.orEmpty().isNotEmpty()) {
            superiorPriceText
        } else if (afterTaxText.isNullOrEmpty().not()) {
            afterTaxText
        } else {
            if (isShowDiscountText) {
                // A null discountText gives an empty string, not null.
                discountText ?: ""
            } else {
                null
            }
        }
    }
}
