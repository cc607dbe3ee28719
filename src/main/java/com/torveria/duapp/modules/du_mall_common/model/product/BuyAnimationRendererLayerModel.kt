/*
 * Parcelable data for the price-comparison layer animation, where matchPriceField picks how the
 * price text is matched. The helper checks compare that field against fixed strings, and
 * isShowAnim is true only for the two known values or a null or empty field.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 比价浮层动画展示区
 * @param title 标题
 */
@Parcelize
data class BuyAnimationRendererLayerModel(
    val title: String? = null,
    val moreReduceAmtTxt: String? = null,
    val payPrice: Long? = null,
    val bottomTitle: String? = null,
    val tradeDesc: String? = null,
    val brandIconType: String? = null,
    val matchPriceField: String? = null,
    val matchPriceText: String? = null
) : Parcelable {

    /**
     * The match is exact and case-sensitive, so any other non-empty value makes isShowAnim false.
     */
    fun isAfterPriceText() = matchPriceField == "afterPriceText"

    /**
     * 普通现价
     */
    fun isNormal() = matchPriceField.isNullOrEmpty()

    fun isPayPriceAfterText() = matchPriceField == "payPriceAfterText"

    /**
     * 是否展示动画
     */
    fun isShowAnim() = isAfterPriceText() || isPayPriceAfterText() || isNormal()
}
