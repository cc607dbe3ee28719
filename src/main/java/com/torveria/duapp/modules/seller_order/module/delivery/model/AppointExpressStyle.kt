package com.torveria.duapp.modules.seller_order.module.delivery.model

/**
 * @param STYLE_SELLER 针对卖家，卖家发货重新预约
 * @param STYLE_BUYER 针对买家，买家未发货预约
 */
enum class AppointExpressStyle {
    /**
     * Ordinals follow declaration order: STYLE_SELLER is 0 and STYLE_BUYER is 1.
     */
    STYLE_SELLER,
    STYLE_BUYER
}
