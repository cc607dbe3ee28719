/*
 * Optional settings sections, each nullable and null by default, except updateRealNameInfo, which
 * defaults to false.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class SettingModel(
    val bankCardList: Any? = null,
    val changeAccountMobile: ChangeAccountMobile? = null,
    val ocrManage: OCRManage? = null,
    val updateRealNameInfo: Boolean? = false,
    val productName: String? = null,
    val accountManage: AccountManage? = null,
    val alipayDeductManage: AlipayDeductManage? = null,
    val helpUrl: String? = null,
    val contractUrl: String? = null,
    val settledCertification: SettledCertification? = null,
    val billInstallmentReservationEntry: ReservationEntry? = null
)
