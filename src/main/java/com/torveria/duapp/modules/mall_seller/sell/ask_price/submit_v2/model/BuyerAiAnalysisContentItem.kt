/*
 * One analysis content entry, holding structured textData or plain text, with every field
 * nullable.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class BuyerAiAnalysisContentItem(
    val contentType: Int?,
    val textData: BuyerAiAnalysisTextData?,
    val text: String?,
)
