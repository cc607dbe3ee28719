package com.torveria.duapp.modules.financialstagesdk.model

/**
 * DESC 自动分期-马上畅买 勾选协议
 */

data class FsCheckAgreementModel(
    val protocolTitle: String? = null,
    val protocolUrl: String? = null
)
