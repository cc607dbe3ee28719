package com.torveria.duapp.modules.depositv2.module.apply.model

/**
 * tab切换
 */
data class TabModel(
    val tabId: Int,
    val tabName: String?,
    val isDefaultTab: Boolean
)
