/*
 * Flags whether a certificate ID exists (default 0), with an optional jump link and tip text.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class CheckCertificateIdExistModel(
    val isExists: Int = 0,// 是否存在
    val jumpUrl: String? = null,// 跳转地址链接
    val tipsMsg: String? = null,// 提示信息
)
