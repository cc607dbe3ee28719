package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

/**
 * 发起 AI 价格分析的结果：分析任务 id 与结果轮询配置
 */
data class BuyerAiAnalysisStartData(
    val taskId: String? = null,
    val pollingConfig: PollingConfig? = null,
)
