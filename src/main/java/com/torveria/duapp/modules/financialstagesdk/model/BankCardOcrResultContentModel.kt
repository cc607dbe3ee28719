package com.torveria.duapp.modules.financialstagesdk.model

/**
 * What OCR read from a bank card photo.
 */
data class BankCardOcrResultContentModel(
    val bankcardNo: String? = null
)
