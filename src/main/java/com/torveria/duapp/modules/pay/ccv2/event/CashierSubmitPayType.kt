/*
 * Enumerates the triggers that can start a pay submission, each with a string value; desc is a
 * plain constructor parameter, not a property, so only value is readable at runtime.
 */
package com.torveria.duapp.modules.pay.ccv2.event

enum class CashierSubmitPayType(val value: String, desc: String) {

    /**
     * The bottom button was tapped and the order already exists.
     */
    CASHIER_SUBMIT_BOTTON("cashier_submit_botton", "收银台点击底部提交支付，已经创单"),
    CASHIER_SUBMIT_BOTTON_PRE_CASHIER(
        "cashier_submit_botton_pre_cashier",
        "极简收银台点击底部提交支付"
    ),
    /**
     * The bottom button was tapped before any order exists, so payment starts once the order
     * confirmation page creates the order.
     */
    CASHIER_SUBMIT_BOTTON_ORDER_CONFIRM(
        "cashier_submit_botton_order_confirm", "收银台点击底部提交支付，没有创单，" +
                "通知确认订单创单发起的支付"
    ),
    CASHIER_BOTTOM_TIPS("cashier_bottom_tips_click", "收银台点击底部营销飘条"),
    SMALL_CASHIER_SUBMIT_BOTTON("small_cashier_submit_botton", "小收银台点击底部提交支付"),
    ORDER_CONFIRM_SUBMIT("order_confirm_submit", "订单确认页面点击提交支付"),
    ORDER_BUY_SUBMIT("order_buy_submit", "三合一页面点击提交支付"),
    ORDER_BUY_INSTALLMENT_DIALOG_SUBMIT(
        "order_buy_installment_dialog_submit",
        "三合一分期确认弹窗提交支付"
    ),
    CASHIER_CANCEL_DIALOG("cashier_cancel_dialog", "收银台退挽弹窗提交支付"),
    CROSS_ORDER_REAL_NAME("cross_order_real_name", "跨境实名信息填写后提交支付"),
    /**
     * Sends payment again after a face-recognition risk check succeeds.
     */
    APP_SEND_FACE_RISK_SUCCESS("app_send_face_risk_success", "appSend风控刷脸后再次调用appSend"),
    /**
     * Biometric payment failed, so payment continues by a fallback method.
     */
    BIO_PAY_DOWNGRADE("bio_pay_downgrade", "生物识别支付失败，降级继续支付"),
    BIO_PAY_GUIDE_DOWNGRADE("bio_pay_guide_downgrade", "生物识别引导开通取消，降级继续支付"),
    CLICK_CASHIER_BIND_CARD("click_cashier_bind_card", "银行卡支付未绑卡时，点击收银台里的添加新卡"),
    CLICK_CASHIER_BIND_CARD_DIALOG(
        "click_cashier_bind_card_dialog", "银行卡支付未绑卡时，点击收银台里银行卡列表的添加新卡"
    ),
    CLICK_CASHIER_BIND_CARD_OB("click_cashier_bind_card_ob", "银行卡支付未绑卡时，在三合一页面添加新卡"),
    /**
     * Pays directly after the remove-instalment confirmation dialog, using the simplified
     * interface call; the next entry uses the full call.
     */
    OB_REMOVE_INSTALLMENT_CONFIRM_DIALOG_EASY(
        "ob_remove_installment_confirm_dialog_easy",
        "三合一去除分期确认弹窗直接支付，简化接口调用"
    ),
    OB_REMOVE_INSTALLMENT_CONFIRM_DIALOG(
        "ob_remove_installment_confirm_dialog",
        "三合一去除分期确认弹窗直接支付，非简化接口调用"
    ),
    /**
     * Pays directly with a non-zero instalment count and no confirmation dialog.
     */
    OB_INSTALLMENT_CONFIRM_DIRECT_PAY("ob_installment_confirm_direct_pay", "三合一分期无确认弹窗直接支付，非0期"),
    OB_INSTALLMENT_CONFIRM_BOTTOM_DIALOG_PAY_CLICK(
        "ob_installment_confirm_bottom_dialog_pay_click",
        "三合一半浮层确认弹窗点击支付"
    )
}
