package com.torveria.duapp.modules.du_mall_common.model.product

/**
 * Holds two optional button texts, each null when not supplied.
 */
data class PmBuyCarDetailModel(
    val btnText: String? = null,
    val buyBtnText : String? = null
)
