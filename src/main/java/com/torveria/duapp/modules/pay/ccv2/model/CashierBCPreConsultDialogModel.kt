package com.torveria.duapp.modules.pay.ccv2.model

/**
 * 预咨询弹窗 data model
 * @param title 弹窗标题
 * @param content 弹窗内容
 * @param cancel 取消按钮
 * @param confirm 确认按钮
 */
data class CashierBCPreConsultDialogModel(
    val title: String? = null,
    val content: String? = null,
    val cancel: CashierBCPreConsultDialogButtonModel? = null,
    val confirm: CashierBCPreConsultDialogButtonModel? = null
)
