/*
 * Pairs each agreement page with an integer type code and a Chinese description of the page.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class AgreementType(val type: Int, val desc: String) {
    TYPE_APPLY_GUIDE(1, "授信引导页"),
    TYPE_ADDITION_INFO(2, "补充信息"),
    TYPE_CHECKOUT_COUNTER(3, "收银台"),
    TYPE_BILL_CENTER(4, "账单首页"),
    TYPE_ADD_BANK_CARD(5, "绑卡"),
    TYPE_TRANS(6, "转资方落地页"),
    /**
     * Codes are not consecutive, and 10 is declared before 8, so ordinal order differs from code
     * order; look entries up by type.
     */
    TYPE_HAND_CERT(10, "授信简化-手写身份证"),
    TYPE_REPAYMENT(8, "还款"),
    TYPE_QUERY_STUDENT(11, "学籍查询"),
    TYPE_INSTALLMENT_PAY(13, "商详半浮层引导页"),
    CASHIER_HALF_FLOAT_PAGE(14, "收银台半浮层引导页"),
    LOADING_PAGE(19, "各类引导页协议")
}
