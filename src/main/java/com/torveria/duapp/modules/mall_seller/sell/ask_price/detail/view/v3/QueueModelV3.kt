/*
 * Groups queue info, buyer guide entries and the fields of an existing bid into one data class,
 * with every property defaulting to null so callers set any subset by name.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.BuyerGuideDTO
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.LineUpInfoDTO

/**
 * Generated equals and hashCode compare all nine properties, and the guide list is compared by its
 * contents.
 */
@IsNotNetModel
data class QueueModelV3(
    val lineUpInfoDTO: LineUpInfoDTO? = null, //排队信息
    val buyerGuideDTOList: List<BuyerGuideDTO>? = null, //问问引导
    //已有价格信息
    val skuId: Long? = null,
    val sskuId: Long? = null,
    val spuId: Long? = null,
    val buyerBiddingNo: String? = null, //出价单号
    val apdPrice: Long? = null,
    val price: String? = null,
    val wantBuyTitle: String? = null,
)
