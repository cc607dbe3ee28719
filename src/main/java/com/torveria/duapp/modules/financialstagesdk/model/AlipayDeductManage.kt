package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 支付宝代扣管理
 */
data class AlipayDeductManage(
    /**
     * 可否使用支付宝代扣
     */
    val enable: Boolean? = false,
    /**
     * 使用支付宝代扣标题
     */
    val enableTitle: String? = null,
    /**
     * 页面展示标题
     */
    val displayTitle: String? = null,
    /**
     * 切换弹窗标题
     */
    val popTitle: String? = null,
    /**
     * 切换弹窗内容
     */
    val popContent: String? = null
)
