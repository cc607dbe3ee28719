/*
 * Wraps one nullable FinanceSimpleChooseOcrModel, which defaults to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model.credit

data class FinanceChooseOcrModel(
    val chooseOcrModel: FinanceSimpleChooseOcrModel? = null,
)
