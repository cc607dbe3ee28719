/*
 * Carries an optional OCR-choice message and crowd id, both defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model.credit

data class FinanceSimpleChooseOcrModel(
    val chooseOcrMsg : String? = null,
    val crowdId : String? = null

)
