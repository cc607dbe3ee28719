/*
 * Not a data class, so equality is by identity. Only isFrontIdCard is required.
 */
package com.torveria.duapp.modules.tcc.model

class AggregateIdCardModel(
    val isFrontIdCard: Boolean,
    val ossKey: String? = null,
    val ocrData: OcrResultModel? = null,
    val imageFilPath: String? = null
)
