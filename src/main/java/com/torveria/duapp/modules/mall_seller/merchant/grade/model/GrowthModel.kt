package com.torveria.duapp.modules.mall_seller.merchant.grade.model

/**
 * 本月成长数据：GMV（分）、达成率（万分比）、引导文案与成长进度（万分比）
 */
data class GrowthModel(
    val merchantGmv: Long? = null,
    val performanceRate: Long? = null,
    val bootPromptText: String? = null,
    val growthProgress: Int? = null,
)
