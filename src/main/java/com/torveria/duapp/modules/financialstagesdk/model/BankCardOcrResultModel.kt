package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Reply of the bank card OCR request.
 */
data class BankCardOcrResultModel(
    val ocrContent: BankCardOcrResultContentModel? = null
)
