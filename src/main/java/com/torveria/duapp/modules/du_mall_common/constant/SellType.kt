/*
 * Integer codes and labels for selling modes; codes are sparse, from 0 up to 10001.
 */
package com.torveria.duapp.modules.du_mall_common.constant

enum class SellType(val value: Int, val desc: String) {
    SELL_NORMAL(0, "普通现货"),
    SELL_PRE_SALE(1, "普通预售"),
    SELL_CASH(2, "立即变现"),
    SELL_FLASH_SALE(5, "闪电直发"),
    SELL_NINE_FIVE(95, "闲置出售"),
    SELL_NEW_CHANNEL(10001,"全新出售")
}
