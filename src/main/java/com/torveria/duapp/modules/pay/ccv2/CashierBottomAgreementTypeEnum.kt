/*
 * Numbers the agreement types shown at the cashier bottom, where type 0 means none.
 */
package com.torveria.duapp.modules.pay.ccv2

enum class CashierBottomAgreementTypeEnum(val type:Int, val desc:String) {
    NONE(0,"无协议"),
    BANK_CARD_QUICK_PAY_OPEN(1,"银行卡极速支付开通协议"),
    BANK_CARD_COMPLIANCE(2,"银行卡支付合规签约协议"),
    JW_QUICK_PAY_OPEN(3,"分期购免密支付开通协议")
}
