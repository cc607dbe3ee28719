package com.torveria.duapp.modules.financialstagesdk.model

/**
 *协议相关model
 */
data class ProtocolRelatedModel(
        //协议左段描述
        val leftPart: String? = null,
        //协议名称
        val protocolName: String? = null,
        //协议右段描述
        val rightPart: String? = null
)
