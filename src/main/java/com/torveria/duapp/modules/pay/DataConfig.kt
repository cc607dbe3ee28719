/*
 * Holds cashier constants, where each BankCardPageSource pairs a string code, "1" through "4",
 * with a description of the add-bank-card entry page.
 */
package com.torveria.duapp.modules.pay

/**
 * 收银台常量
 * @Package com.torveria.duapp.modules.pay
 */
class DataConfig {
    /**
     * 添加银行卡入口来源
     */
    enum class BankCardPageSource(val source: String, val des: String) {
        CheckoutCounter("1", "全页收银台"),
        HalfCheckoutCounter("2", "半浮层收银台"),
        BankCardList("3", "银行卡管理页"),
        AddBankCard("4", "添加银行卡页")
    }
}
