/*
 * Exposes each status code string; desc is only a constructor parameter, not a readable property.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repay

enum class RepaymentConfirmInstallmentStatus(val status: String, desc: String) {

    /**
     * 成功
     */
    SUCCESS("SUCCESS", "成功"),

    /**
     * 失败
     */
    FAIL("FAIL", "失败"),

    /**
     * 处理中
     */
    APPLYING("APPLYING", "处理中")
}
