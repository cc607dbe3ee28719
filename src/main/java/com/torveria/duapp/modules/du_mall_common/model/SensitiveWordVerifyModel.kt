package com.torveria.duapp.modules.du_mall_common.model

/**
 * 敏感词校验对象
 */
data class SensitiveWordVerifyModel(
    val dataId: String? = null,
    /**
     * 类型
     */
    val category: Int? = null,
    /**
     * 敏感词命中分数
     */
    val grade: Int? = null
)
