/*
 * Holds a bill center response (current, next monthly and last bills, credit figures, card
 * binding, activation and agreement links) and reports whether the credit status is the exception
 * status.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.HomeCreditStatus

/**
 * ifNew is the only var, so it can change after construction; most nullable text fields default to
 * an empty string, but creditStatusDesc and bindCardDesc default to null.
 */
data class BillCenterResult(
    val currentBill: BillInfo?,
    val nextMonthlyRepayInfo: BillInfo?,
    val lastBill: BillInfo?,
    var ifNew: Boolean? = null,
    val availableCredit: Int,
    val creditStatusDesc: String? = null,
    val creditStatus: Int, // 首页状态
    val helpUrl: String?,
    val totalCredit: Int,
    val usedCredit: Int,
    val bindCardFlag: Boolean?,
    val bindCardDesc: String? = null,
    val bindCardButtonDesc: String? = null,
    val actFlag: Boolean?,  // 是否激活
    val activeTipContent: String? = "",   // 激活提示
    val tagTipContent: String? = "",  // 标签提示
    val creditTip: String? = "",
    val needSign: Boolean? = false,
    val userAgreementUrl: String? = "", // 服务协议
    val privacyPolicyUrl: String? = "", // 隐私保护协议
    val personalInfoComprehensiveAuthUrl: String? = "", // 综合授权协议
    val mobile: String? = "",
) {
    /**
     * True only when creditStatus equals HomeCreditStatus.EXCEPTION.status; any other code gives
     * false.
     */
    fun isUnableStatus(): Boolean {
        return creditStatus == HomeCreditStatus.EXCEPTION.status
    }
}
