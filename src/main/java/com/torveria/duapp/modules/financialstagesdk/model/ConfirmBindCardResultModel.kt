package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 外链跳转H5向服务端确认绑卡支付结果
 */
data class ConfirmBindCardResultModel(
    val externalUrl: String? = null,
    val bindCardId: String? = null,
    val bindPayToken: String? = null,
    val needAutoPopSms: String? = null,
    val needQueryResult: Boolean?,
)
