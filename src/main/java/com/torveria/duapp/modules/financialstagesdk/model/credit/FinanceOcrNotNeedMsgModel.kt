/*
 * Holds one optional message about OCR not being needed, defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model.credit

data class FinanceOcrNotNeedMsgModel(
    val ocrNotNeedMsg : String? = null
)
