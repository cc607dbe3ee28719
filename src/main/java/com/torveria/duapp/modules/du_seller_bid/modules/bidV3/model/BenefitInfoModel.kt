package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

/**
 * One benefit sku handed to the RN bid page (BidGraySwitchActivity's "benefitInfo" route
 * param): the sku, its benefit type and the activity it comes from.
 */
data class BenefitInfoModel(
    val skuId: Long?,
    val benefitType: Int,
    val activityId: String?
)
