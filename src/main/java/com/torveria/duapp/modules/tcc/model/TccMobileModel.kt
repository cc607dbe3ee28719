package com.torveria.duapp.modules.tcc.model

/** The phone number a TCC verification code was sent to (PayMerchantApi.sendTccVerCode). */
data class TccMobileModel(
    val areaCode: String? = null,
    val mobile: String? = null
)
