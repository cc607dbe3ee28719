package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 卡签约确认绑定 (RepaySignApi.confirmSms) 的结果：绑卡后的 bankCardToken 与所绑的卡
 * (signRelateInfoId)。
 */
data class BindCardConfirmModel(
    val bankCardToken: String? = null,
    val bindCard: TransBindCardModel? = null
)
