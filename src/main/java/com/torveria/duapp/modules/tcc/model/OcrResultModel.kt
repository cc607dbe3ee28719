package com.torveria.duapp.modules.tcc.model

/**
 * The ID card OCR answer (PayMerchantApi.ocrImg), also built by the period views to seed the date
 * pickers: signDate is the start date (the begin view hands it in as bankPeriod), effectiveTime
 * the end date, idcardPeriodPermanent a card without end date.
 */
data class OcrResultModel(
    val bankPeriod: String? = null,
    val signDate: String? = bankPeriod,
    val effectiveTime: String? = null,
    val idcardPeriodPermanent: Boolean? = null
)
