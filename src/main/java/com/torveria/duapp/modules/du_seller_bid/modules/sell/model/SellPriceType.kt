/*
 * Lists the sell price kinds, each with its own display label string.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.model

enum class SellPriceType(val type:String) {
    TYPE_MIN("最低出售价"),
    TYPE_INCOME("预计收入")
}
