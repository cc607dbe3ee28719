package com.torveria.duapp.modules.du_mall_common.model.seller

/**
 * @description 操作按钮
 */
data class TraceButtonModel(
    /**
     * 按钮标题
     */
    val title: String?,
    /**
     * 类型
     */
    val type: Int?,
    val target: String?
)
