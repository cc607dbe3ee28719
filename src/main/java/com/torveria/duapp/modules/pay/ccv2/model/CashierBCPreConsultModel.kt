package com.torveria.duapp.modules.pay.ccv2.model

/**
 * 预咨询 data model
 * @param action 动作类型
 * @param jumpUrl 链接跳转 url
 * @param dialog 弹窗对象
 */
data class CashierBCPreConsultModel(
    val action: String? = null,
    val jumpUrl: String? = null,
    val dialog: CashierBCPreConsultDialogModel? = null
)
