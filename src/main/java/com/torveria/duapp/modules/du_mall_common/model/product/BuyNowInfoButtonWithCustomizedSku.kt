/*
 * Pairs a customized SKU id (default zero) with its required button state.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class BuyNowInfoButtonWithCustomizedSku(
    val customizedSkuId: Long = 0,
    val customizedButtonInfo: BuyNowInfoButtonWithCustomized
)
