/*
 * Defines three payment outcomes with codes 1 to 3, each with a description.
 */
package com.torveria.duapp.modules.router.model

/**
 * 收银台支付结果枚举
 */
enum class CashierPayResultCode(val code: Int, val desc: String) {

    RESULT_CODE_SUCCESS(1, "支付成功"),
    RESULT_CODE_FAILED(2, "支付失败"),
    RESULT_CODE_CANCEL(3, "取消支付")
}
