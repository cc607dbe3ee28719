package com.torveria.duapp.modules.pay.model

/**
 * @param maskMobile 掩码后的手机号
 *
 */
data class SMSResultModel @JvmOverloads constructor(
    val maskMobile: String? = ""
)
