/*
 * Lists the cashier entry points an order payment can start from, each carrying a string type
 * value.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

/**
 * desc is a plain constructor parameter, not a property, so only type can be read after
 * construction; desc repeats each constant's doc comment.
 */
enum class OrderCashierType(val type: String, desc: String) {
    /**
     * 确认订单页前置收银台
     */
    ORDER_CONFIRM_PREFIX_CASHIER("order_confirm_prefix_cashier","确认订单页前置收银台"),

    /**
     * 购买浮层三合一页面单一支付方式，底bar
     */
    ORDER_BUY_SINGLE_PAY("order_buy_single_pay","购买浮层三合一页面单一支付方式，底bar"),

    /**
     * 订单详情
     */
    ORDER_DETAIL("order_detail","订单详情"),

    /**
     * 订单列表
     */
    ORDER_LIST("order_list","订单列表"),

    /**
     * 确认订单没有下发前置收银台时
     */
    ORDER_CONFIRM("order_confirm","确认订单没有下发前置收银台时");
}
