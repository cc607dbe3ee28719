/*
 * Holds an immutable UI state for the bid AI analysis: status starts at 0, and the text, failure
 * message and result data start null.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

/**
 * 出价AI分析
 **/
data class WbsPriceAiAnalysisUiState(

    /**
     * AI状态
     */
    val status: Int = 0,
    /**
     * ai分析结果
     */
    val contentText: String? = null,
    /**
     * ai分析失败信息
     */
    val failedMessage: String? = null,
    /**
     * ai分析结果数据
     */
    val extraMap: BuyerAiAnalysisInfo? = null,
){

    companion object

}
