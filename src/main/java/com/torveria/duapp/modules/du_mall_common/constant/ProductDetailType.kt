/*
 * Maps each product-detail page type to its integer code and Chinese label.
 */
package com.torveria.duapp.modules.du_mall_common.constant

enum class ProductDetailType(val value: Int, val desc: String) {
    NORMAL(0, "普通商详"),
    CROWDFUND(1, "众筹商详"),
    PRE_SELL(2, "定金预售"),
    APPOINT_PURCHASE(3, "预约抢购"),
    LEASE(9, "租赁商品")
}
