/*
 * Carries one optional skuPriceInfo string, which defaults to null when omitted.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class ShareGiftModel(
    val skuPriceInfo: String? = null
)
