/*
 * Carries one OCR result (an id, name, masked ID number and two dates), with every field nullable
 * and null by default.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

data class MerchantOcrResultModel(
    val ocrId : String? = null,
    val trueName : String? = null,
    val maskIDNumber : String? = null,
    val signDate : String? = null,
    val effectiveDate : String? = null,
)
