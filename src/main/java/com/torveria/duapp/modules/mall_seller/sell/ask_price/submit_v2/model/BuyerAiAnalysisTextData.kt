package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

/**
 * The text of a buyer AI analysis item (contentType 2): its tag ("entryText" for the entry line,
 * other tags name the analysis lines) and the text.
 */
data class BuyerAiAnalysisTextData(
    val tag: String?,
    val text: String?,
)
