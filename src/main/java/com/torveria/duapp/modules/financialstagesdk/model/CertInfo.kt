/*
 * Holds certificate details, mapping the JSON keys isIdcard, signDate and effectiveDate onto
 * differently named properties through Gson annotations.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and ocrId alone is mutable; hasNineteen and idcardPeriodPermanent
 * default to false, the rest to null.
 */
data class CertInfo(
    var ocrId: String? = null,
    val name: String? = null,
    val certName: String? = null,
    val certNo: String? = null,
    @SerializedName("isIdcard")
    val containIdCardPic: Boolean? = null,
    @SerializedName("signDate")
    val startEffectiveDate: String? = null,
    @SerializedName("effectiveDate")
    val endEffectiveDate: String? = null,
    val trueName: String? = null,
    val maskIDNumber: String? = null,
    val hasNineteen: Boolean? = false,
    val idcardPeriodPermanent: Boolean? = false,
    val ocrResultMessage: String? = null,
    val cardNo: String? = null
)
