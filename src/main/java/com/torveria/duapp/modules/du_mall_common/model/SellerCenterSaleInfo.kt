package com.torveria.duapp.modules.du_mall_common.model

import com.torveria.duapp.modules.du_mall_common.constant.SellType

/**
 * 现金出价时过滤出来所有的有效sku（价格大于0），其他出价类型返回原列表
 */
fun com.torveria.duapp.modules.du_mall_common.model.BidChannel.filterValidSkuList(): List<com.torveria.duapp.modules.du_mall_common.model.Sku>? {
    // A null price counts as 0 and drops the sku, so the list can come back empty. A null skuList
    // stays null.
    return if (bidType == SellType.SELL_CASH.value) {
        skuList?.filter { sku ->
            (sku.price ?: 0L) > 0L
        }
    } else {
        // Other bid types keep zero-priced skus.
        skuList
    }
}

/**
 * true：卖价受限，false：卖价不受限，未返回时视为受限
 */
fun com.torveria.duapp.modules.du_mall_common.model.BidChannel.limitSeller(): Boolean = limitSeller ?: true
