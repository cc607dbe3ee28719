/*
 * Maps each cash-account binding kind to its type code and its display description.
 */
package com.torveria.duapp.modules.pay.model

enum class PayCashAccountType(val type: String, val desc: String) {
    PAY_CASH_ACCOUNT_ALI_PAY("BINDING_ALI_ACCOUNT_NEW", "绑定支付宝账户"),  //绑定支付宝账户
    PAY_CASH_ACCOUNT_BANK_CARD("BINDING_BANK_ACCOUNT", "绑定银行卡账户"); //绑定银行卡账户
}
