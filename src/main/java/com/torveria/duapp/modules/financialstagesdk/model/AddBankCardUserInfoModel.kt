/*
 * Holds the nullable name, certificate number, card number and agreement-display flag.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class AddBankCardUserInfoModel(
    val name: String?,
    val certNo: String?,
    val bankCardNo: String?,
    val displayAgreement: Boolean?,
)
