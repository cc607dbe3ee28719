/*
 * Repay apply and instruction numbers default to null; typeId has no default.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repay

data class RepayPreConfirmModel(
    val repayApplyNo: String? = null,
    val paymentInstructionNo: String? = null,
    val typeId: Int
)
