/*
 * Carries a credit account's bill, limit, temporary-amount and compensation data, and derives
 * display flags from it. Each visibility check returns false when creditStatus equals the INVALID
 * status, when bindCardFlag is true, or when compensatorySummary is present; the amount check also
 * needs fundChannelStatus to equal the EFFECTIVE status.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.HomeCreditStatus

/**
 * bindCardFlag is only compared with true, so a null flag counts as not bound; some text fields
 * default to an empty string and others to null.
 */
data class SummaryBill(
    val fundChannelCode: String?,
    val fundChannelStatus: String?,    //资方状态
    val currentBill: BillInfo?,
    val nextMonthlyRepayInfo: BillInfo?,
    val lastBill: BillInfo?,
    val availableCredit: Int,  // 可用额度
    val creditStatusDesc: String? = null,
    val creditStatus: Int,
    val totalCredit: Int,   // 总额度
    val usedCredit: Int,   // 已用额度
    val showExpiredDelayEntryDesc: String? = null,
    val bindCardFlag: Boolean?,
    val bindCardDesc: String? = null,
    val bindCardButtonDesc: String? = null,
    val actFlag: Boolean?,
    val activeTipContent: String? = "",
    val tagTipContent: String? = "",
    val creditTip: String? = "",
    val cornerMark: String? = null,
    val disableDesc: String? = null,
    val creditFrozenStatusDesc: String? = null,
    val incAmtDesc: String? = null,
    val incAmt: Long,
    val incExpireDate: String? = null,
    val cashEntrance: CashEntrance? = null,
    val showTempAmount: Boolean,
    val tempAmount: Long, // 临时额度
    val tempAmountEndDate: String? = null, // 临时额度有效期
    val compensatorySummary: CompensatorySummary? = null, // 额度补偿信息
    val compensatoryDetail: CompensatoryDetail? = null, // 额度补偿详情
    val remainRepayCompensatoryAmount: Int? = null, // 剩余的额度补偿金额
) {

    //账户异常或者新户绑卡状态
    private fun invalidOrBindCard(): Boolean =
        creditStatus == HomeCreditStatus.INVALID.status || bindCardFlag == true

    //可用额度是否显示
    fun amountVisibleNew() =
        !invalidOrBindCard() && isEffectiveStatus() && compensatorySummary == null

    //是否展示还款信息
    fun unPayVisibleNew() = nextMonthlyRepayInfo != null && !invalidOrBindCard() && compensatorySummary == null

    //是否有效状态
    fun isEffectiveStatus() = fundChannelStatus == FUNDCHANNEL.EFFECTIVE.status

    /**
     * Returns true for exactly two creditStatus values, EXCEPTION and AVAILABLE; any other code
     * gives false.
     */
    fun isUnableOrAvailableStatus() = creditStatus == HomeCreditStatus.EXCEPTION.status || creditStatus == HomeCreditStatus.AVAILABLE.status

    /**
     * Narrower than the check above: every status passing here also passes it.
     */
    fun isUnableStatus() = creditStatus == HomeCreditStatus.EXCEPTION.status

}
