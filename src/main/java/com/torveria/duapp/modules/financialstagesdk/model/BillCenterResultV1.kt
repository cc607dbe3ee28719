/*
 * Holds the bill-center response; its methods search the summary bill list by fund channel status,
 * and by credit status, to pick one summary and answer a visibility check.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.HomeCreditStatus

data class BillCenterResultV1(
    val summaryBillResponseList: List<SummaryBill>? = null,
    //帮助与支持
    val helpUrl: String? = null,
    //合同地址
    val contractUrl: String? = null,
    //转账弹窗
    val transferFund: PopupModel? = null,
    val banners: List<BannerModel>? = null,
    //板块
    val contents: List<String>? = null,
    val brand: String? = null,
    //协议借阅
    val signAgreement: SignAgreement? = null,
    //转账说明
    val fundingInformation: String? = null,
    //交易密码
    val setTradePwdText: String? = null,
    val marketingCopies: List<MarketingCopy>? = null,
    val customerLayout: FsCustomerLayout? = null,

    val pageTitle: String? = null,
) {
    private fun getEffectiveSummary(): SummaryBill? {
        return summaryBillResponseList?.find { it.fundChannelStatus == FUNDCHANNEL.EFFECTIVE.status }
    }

    private fun getInTransitionSummary(): SummaryBill? {
        return summaryBillResponseList?.find { it.fundChannelStatus == FUNDCHANNEL.IN_TRANSITION.status }
    }

    /**
     * Prefers the first effective entry and falls back to the first in-transition one; null when
     * the list is null or neither status is present.
     */
    fun getUsedSummary(): SummaryBill? {
        return getEffectiveSummary() ?: getInTransitionSummary()
    }

    /**
     * True when no entry is both effective and credit-invalid, so a null or empty list gives true;
     * any such entry makes it false.
     */
    fun repaySettingVisibilityNew(): Boolean {
        return summaryBillResponseList?.find {
            it.fundChannelStatus == FUNDCHANNEL.EFFECTIVE.status && it.creditStatus == HomeCreditStatus.INVALID.status
        } == null
    }
}
