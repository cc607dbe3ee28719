package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 记录列表Model
 */
data class AutoStageRecordListModel(
    // 头部导航栏文案
    val navigationBar: String? = null,
    // 客服中心
    val customerServiceCenter: CustomerServiceInfo? = null,
    // 记录列表
    val records: List<AutoStageRecordItem>? = null
)
