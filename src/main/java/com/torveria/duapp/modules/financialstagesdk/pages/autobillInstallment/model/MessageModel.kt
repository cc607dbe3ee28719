/*
 * Holds a success flag that defaults to false, plus an optional verify code hint and placeholder
 * label.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model

data class MessageModel(
    val success: Boolean = false,
    val verifyCodeHint: String? = null,
    val verifyCodePlaceholder: LabelItem? = null
)
