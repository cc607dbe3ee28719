/*
 * Holds the data for one purchase channel of a SKU: ids, bid and trade type codes, optional prices
 * and display texts.
 */
package com.torveria.duapp.modules.router.model

/**
 * The last three properties default to null, so callers may leave them out.
 */
data class MallBuyChannelModel(
    val spuId: Long,
    val skuId: Long,
    val saleInventoryNo: String,
    val bidType: Int,
    val price: Long?,
    val activityPrice: Long?,
    val arrivalTimeText: String?,
    val tradeType: Int,
    val tradeDesc: String?,
    val channelName: String?,
    val bizTag: String? = null,
    val extendInfoList: Any? = null,
    val saleType: Int? = null
)
