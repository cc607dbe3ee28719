/*
 * Pairs each cancel type with an integer code and a description: 0 for unpaid, 1 for paid.
 */
package com.torveria.duapp.modules.du_mall_common.order.helper

enum class OrderCancelType(val cancelType: Int, val cancelDesc: String) {
    NO_PAY(0, "未支付取消订单"),
    HAD_PAY(1, "已支付取消订单")
}
