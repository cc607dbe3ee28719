package com.torveria.duapp.modules.du_mall_common.product

/**
 * 支持的购买弹窗类型
 */
enum class BuyDialogType(val desc: String) {

    // 正常全局购买弹窗
    TYPE_NORMAL("正常全局购买弹框"),

    // 商详打开购买浮层
    TYPE_PRODUCT_DETAIL("商详打开购买浮层"),

    //确认订单，同买两件弹窗
    TYPE_ORDER_CART("确认订单，同买两件弹窗"),

    // 退换货打开购买浮层
    TYPE_EXCHANGE("退换货打开购买浮层")
}
