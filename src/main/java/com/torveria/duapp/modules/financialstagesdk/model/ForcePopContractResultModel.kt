/*
 * Tells whether to force the agreement popup, carrying agreements and confirmation details; only
 * popAgreement is required.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class ForcePopContractResultModel constructor(
    // true开启弹窗, false不开启弹窗
    val popAgreement: Boolean,
    @Deprecated(message = "使用agreementList代替")
    val agreement: AgreementInfo? = null,
    val agreementList: ArrayList<AgreementInfo>? = null,
    val confirmationDetail: ConfirmationDetailModel? = null,
)
