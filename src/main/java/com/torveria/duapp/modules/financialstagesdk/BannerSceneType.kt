/*
 * Each banner scene carries an integer type, a description and a page id held as a string.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class BannerSceneType(val type: Int, val desc: String, val pageId: String) {
    TYPE_APPLY(1, "授信申请中", "245"),
    TYPE_REPAYMENT(2, "还款中", "943"),
    TYPE_BILL_CENTER(3, "账单首页", "942")
}
