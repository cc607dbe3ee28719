/*
 * Holds the optional toast text shown after biometric payment is opened.
 */
package com.torveria.duapp.modules.financialstagesdk.model.paymentassistant

data class BioPaySaveResult(
    val toast: String? = null// 开通结果toast展示
)
