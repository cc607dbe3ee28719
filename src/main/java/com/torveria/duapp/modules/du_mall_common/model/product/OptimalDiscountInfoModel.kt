/*
 * Immutable parcelable record of a product's best-discount pricing: prices, discount texts, tags,
 * breakdown, tax info and any marketing activity, all defaulting to zero or null.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OptimalDiscountInfoModel(
    val price: Long = 0,
    val originalPrice: Long = 0, //原价
    val tradeTypes: List<Int>? = null, //交易类型
    val discountDesc: String? = null, //已优惠金额描述
    val discountRuleDesc: String? = null, //优惠规则描述
    val promoDiscountTags: List<PromoDiscountTagDtoModel>? = null, //优惠标签列表
    val discountDetails: List<DiscountDetailDtoModel>? = null, //优惠明细
    val taxExt: DiscountTaxExtModel? = null, //税费附加信息
    val activePrice: Long? = null, //营销价格
    val activity: SkuSeckillActivityModel? = null, //营销活动信息
    val activityPriceText: String? = null, // 营销价格文案
    val calcFormulaTitle: String? = null, // 算价公式标题
    val discountTagsTitle: String? = null, // 营销文案标题
) : Parcelable {
    /**
     * Decided only by activity being non-null; activePrice is not checked.
     */
    fun isInActivity() = activity != null
}
