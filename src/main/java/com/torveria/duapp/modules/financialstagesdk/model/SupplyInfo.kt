package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

/**
 * 通用补充资料
 */
data class SupplyInfo (
    val text : String? = null,
) : ApplyListItem
