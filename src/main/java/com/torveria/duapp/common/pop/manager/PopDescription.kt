package com.torveria.duapp.common.pop.manager

/**
 * 下游弹窗标识
 */
data class PopDescription(
    val id: Int,
    val name: String,
    val type: PopType
)
