package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model

/**
 * 批量竞价 追加/批量新建 页面sku的模型
 * */
data class AppendSkuInfoModel(
    val title: String?
)
