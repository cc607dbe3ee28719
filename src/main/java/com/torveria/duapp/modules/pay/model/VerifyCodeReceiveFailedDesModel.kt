package com.torveria.duapp.modules.pay.model

/**
 * Description  验证码收不到 多个理由列表
 */
data class VerifyCodeReceiveFailedDesModel(
    val descList:Array<String>?=null
)
