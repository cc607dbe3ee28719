/*
 * Groups the sku, ssku and spu ids with a MatchRecordInfo in one IsNotNetModel data class; every
 * field is nullable and defaults to null.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.MatchRecordInfo

@IsNotNetModel
data class NegotiateModelV3(
    val skuId:Long? = null,
    val sskuId:Long? = null,
    val spuId:Long? = null,
    val matchRecordInfo: MatchRecordInfo? = null
)
