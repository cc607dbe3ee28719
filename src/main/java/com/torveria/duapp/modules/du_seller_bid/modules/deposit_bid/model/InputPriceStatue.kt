/*
 * Labels where an entered bid price stands relative to the allowed bid limits.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

enum class InputPriceStatue {
    /**
     * 超过最低出价
     */
    OVER_MIN,

    /**
     * 超过最高出价
     */
    OVER_MAX,

    /**
     * 出价正常
     */
    PRICE_NORMAL
}
