package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 按钮和勾选框统一
 */
data class AdditionalButton (
        val event: String? = null,//事件标识
        val style: String? = null,//按钮样式
        val text: String? = null,//文本描述
        val prefixText: String? = null,//前缀文本
        val type: String? = null,//按钮or勾选框
        val optionalChose: Boolean? = null//是否可选
)
