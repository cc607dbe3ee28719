/*
 * Carries a verification outcome: description text, an error code and an optional list of buttons.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class MobileVerifyResult(
    val content: String? = null, // 验证描述
    val errCode: String? = null,
    val buttons: List<VerifyButton>? = null, // 按钮
)
