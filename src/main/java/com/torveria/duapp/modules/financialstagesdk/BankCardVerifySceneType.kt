/*
 * Integer scene types 100 and 101 for supplementary bank card authentication during repayment and
 * cashier payment.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class BankCardVerifySceneType(val sceneType: Int, val desc: String) {
    SCENE_TYPE_REPAY(100, "还款-补鉴权"),
    SCENE_TYPE_PAY(101, "收银台支付-补鉴权")
}
