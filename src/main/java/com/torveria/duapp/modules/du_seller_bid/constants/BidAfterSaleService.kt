/*
 * Pairs each after-sale service option with its integer code value.
 */
package com.torveria.duapp.modules.du_seller_bid.constants

enum class BidAfterSaleService(val value: Int) {
    AFTER_SALES_YOU_SELF_SERVICE(1), // 商家自助售后
    AFTER_SALES_FREE_SERVICE(2) // 免费售后
}
