package com.torveria.duapp.modules.seller_order.module.delivery.model

/**
 * 订单确认页文案
 */
data class ConfirmPageTextInfo(
    val confirmPageInsuranceTextDto: ConfirmPageInsuranceTextDto?,
    val confirmPageTotalFeeTextDto: ConfirmPageTotalFeeTextDto?
)
