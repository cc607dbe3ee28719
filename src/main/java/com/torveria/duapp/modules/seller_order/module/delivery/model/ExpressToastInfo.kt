/*
 * Describes an express-check prompt: title, content, buttons, hyperlinks and a deposit-seller
 * flag.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel

/**
 * depositSellerDelivery has no default, so callers must always pass it.
 */
data class ExpressToastInfo(
    val buttonList: List<ExpressButton>? = null,
    val content: String? = null,
    val title: String? = null,
    val eaNo: String? = null,
    val hyperlinkList: List<TextHyperlinkModel>? = null,
    //是否是保证金卖家
    val depositSellerDelivery: Boolean,
)
