/*
 * Holds four nullable prepayment texts: an instruction, a title and two button labels.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class StagePrepaymentMain(
    val prepaymentInstruction: String? = null,
    val prepaymentConfirmBtn: String? = null,
    val prepaymentEntryBtn: String? = null,
    val prepaymentTitle: String? = null
)
