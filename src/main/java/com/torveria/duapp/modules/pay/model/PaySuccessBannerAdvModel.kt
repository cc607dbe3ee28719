/*
 * Wraps a nullable list of PayBannerModel entries, which defaults to null.
 */
package com.torveria.duapp.modules.pay.model

data class PaySuccessBannerAdvModel(
    val paySuccessBannerAdv: List<PayBannerModel>? = null
)
