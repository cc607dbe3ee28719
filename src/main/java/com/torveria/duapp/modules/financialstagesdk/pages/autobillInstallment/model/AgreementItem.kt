package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model

//签约协议
data class AgreementItem(
    val agreementName: String? = null,
    val agreementUrl: String? = null
)
