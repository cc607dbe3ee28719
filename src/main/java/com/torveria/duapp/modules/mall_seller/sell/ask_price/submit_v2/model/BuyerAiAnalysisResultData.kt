/*
 * AI analysis result whose status string decides which check holds, with at most one true and all
 * false for null or unknown status.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class BuyerAiAnalysisResultData(
    val status: String? = null, // failed, processing, success
    val contents: List<BuyerAiAnalysisContentItem>? = null,
    val message: String? = null,
    val extraMap: BuyerAiAnalysisInfo? = null,


    ) {


    /**
     * Each status check is an exact, case-sensitive match, so "Failed" matches none.
     */
    fun isFailed(): Boolean {
        return "failed" == status
    }

    fun isProcessing(): Boolean {
        return "processing" == status
    }

    fun isSuccess(): Boolean {
        return "success" == status
    }
}
