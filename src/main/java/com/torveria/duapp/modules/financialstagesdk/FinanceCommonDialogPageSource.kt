/*
 * Lists the finance pages that can host the common dialog, each with the string key used as its
 * page source and a readable page name; _NEW entries are redesigned versions.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class FinanceCommonDialogPageSource(val pageSource: String, val desc: String) {
    FQ_REPAYMENT_RESULT_PAGE("fq_repayment_result_page", "还款结果页"),
    FQ_REPAYMENT_PAGE("fq_repayment_page", "还款页"),
    FQ_HOME_PAGE("fq_home_page", "分期账单首页"),
    FQ_HOME_PAGE_NEW("fq_home_page_new", "分期账单首页改版"),
    FQ_BILL_DETAIL_PAGE("fq_bill_detail_page", "分期账单明细页"),
    WALLET_PAGE("wallet_page", "钱包页"),
    WALLET_PAGE_NEW("new_wallet_page", "钱包页-新版"),
    A_LI_PAY_SIGN("alipay_sign", "支付宝还款绑卡页")
}
