package com.torveria.duapp.modules.tcc.model

/** The Alipay account replacement records (PayMerchantApi.queryAlipayRepaceRecord). */
data class ReplaceRecordListModel(
    val list: List<ReplaceRecordModel>? = null
)
