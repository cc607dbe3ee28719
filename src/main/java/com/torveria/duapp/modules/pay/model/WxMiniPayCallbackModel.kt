package com.torveria.duapp.modules.pay.model

/**
 * Description  微信小程序返回的model
 */
data class WxMiniPayCallbackModel(
    val payLogNum: String? = null,
    val isUserGiveUpPayment: Boolean = false
)
