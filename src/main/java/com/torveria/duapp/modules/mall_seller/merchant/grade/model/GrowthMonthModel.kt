package com.torveria.duapp.modules.mall_seller.merchant.grade.model

/**
 * The current-month card of the grade page (CurrMonthDataView): GMV in fen, achievement rate and
 * growth progress in ten-thousandths, and the guide text.
 */
data class GrowthMonthModel(
    val merchantGmv: Long? = null,
    val performanceRate: Long? = null,
    val bootPromptText: String? = null,
    val growthProgress: Int? = null,
)
