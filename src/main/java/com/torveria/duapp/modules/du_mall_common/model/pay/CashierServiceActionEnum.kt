/*
 * Names the cashier service actions, each pairing a string key with a Chinese description of the
 * action or when it applies.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

/**
 * Every type is the constant's name in lowercase, so the two can be mapped one to one.
 */
enum class CashierServiceActionEnum(val type: String, val desc: String) {
    WEAK_INSTALLMENT_TRANS("weak_installment_trans", "弱转资方"),
    OPEN_SMALL_CASHIER("open_small_cashier", "打开小收银台"),
    BANK_CARD_BIND_PAY("bank_card_bind_pay", "确认订单直接银行卡绑卡支付"),
    CREATE_ORDER_FAILED("create_order_failed", "创单失败的回调"),
    OPEN_CREDIT_CARD_LIST("open_credit_card_list", "打开信用卡列表"),
    OPEN_ORDER_BUY_CASHIER("open_order_buy_cashier", "打开购买浮层收银台切换支付方式"),
    OPEN_INSTALLMENT_CREATE_ORDER_LATER(
        "open_installment_create_order_later",
        "进入分期开通流程，在后置创单场景下使用"
    ),
    OPEN_INSTALLMENT_CONFIRM_REPAY_DETAIL_DIALOG(
        "open_installment_confirm_repay_detail_dialog",
        "打开三合一分期支付选择的对应期数的还款详情浮层"
    );
}
