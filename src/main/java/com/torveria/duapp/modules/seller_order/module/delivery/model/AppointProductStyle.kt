/*
 * Two display states for product entries: folded or spread open.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

enum class AppointProductStyle {
    /**
     * 折叠
     */
    STYLE_FOLD,

    /**
     * 展开
     */
    STYLE_SPREAD,
}
