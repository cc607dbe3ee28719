/*
 * Carries the bind-card target path and the merge-pay AB value and token; the is* checks compare
 * these strings to choose a route.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.text.TextUtils

//跳转目标
data class ConsultBindCardPathModel(
    val targetPath: String? = null, // 跳转目标
    val mergePayAbValue: String? = null, // ab值
    val mergePayToken: String? = null,
) {
    /**
     * Compares with a literal, since "alipayDeduct" has no MallBindCardPath entry.
     */
    fun isAliPayAccount(): Boolean {
        return TextUtils.equals(targetPath, "alipayDeduct")
    }

    /**
     * A null targetPath returns false here and in the other path checks.
     */
    fun isNoBindCard(): Boolean {
        return TextUtils.equals(targetPath, MallBindCardPath.TO_PAY_NO_BIND_CARD.targetPath)
    }

    fun isOneKeyBindCard(): Boolean {
        return TextUtils.equals(targetPath, "oneKeyBindCard")
    }

    /**
     * Only exactly "1" is true; null gives false.
     */
    fun isNormalPay(): Boolean {
        return mergePayAbValue == "1"
    }

    enum class MallBindCardPath(val targetPath: String, val desc: String) {
        ONE_KEY_BIND_CARD("oneKeyBindCard", "一键绑卡"),
        TO_PAY_NO_BIND_CARD("noBindCard", "无需绑卡，直接支付 或者 不支付（弱转）"),
        TWO_FACTORS_BIND_CARD("twoFactorsBindCard", "二要素绑卡"),
        ORIGIN_BIND_CARD("originBindCard", "四要素绑卡"),
    }
}
