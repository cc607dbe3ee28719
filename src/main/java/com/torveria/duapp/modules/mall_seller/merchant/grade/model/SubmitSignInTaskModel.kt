package com.torveria.duapp.modules.mall_seller.merchant.grade.model

/**
 * 签到任务提交结果
 */
data class SubmitSignInTaskModel(
    val toast: String? = null,
)
