package com.torveria.duapp.modules.du_seller_bid.modules.select_sku.model

import com.torveria.duapp.modules.du_mall_common.model.Sku

/**
 * @Description : 已选商品和类型
 */
data class SelectedBenefitSkuModel(
    val bidType: Int,
    val selectedSkuList: List<Sku>,
    val allSkuList: List<Sku>,
    val activityId: String?,
    val benefitType: Int?
)
