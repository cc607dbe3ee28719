package com.torveria.duapp.common.pop.manager

/**
 * 上游业务标识
 */
data class BusinessDescription(
    val id: Int,
    val name: String,
)
