/*
 * Holds the result of a credit-line application: asset amounts, account status, guide and picture
 * settings, and the texts shown while polling or counting down. It can be placed in lists as an
 * ApplyListItem. Its helper methods compare accountStatus with AuthStatusEnum values and read
 * firstWaitCreditFinishFlag, so callers can choose between a failed result, an in-progress result
 * that needs polling, and a finished one.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

/**
 *
 * @Description: 额度申请结果信息，返回可用额度等信息
 */
data class ApplyStatusInfo(
    val totalAsset: Int? = 0,
    val availableAssets: Int? = 0,
    val accountStatus: String? = "",
    val statusDesc: String? = null,
    val display: String? = "",
    val productName: String ? = null,
    val creditGuidePageDetail: LoanGuideInfo? = null,
    val bindCardFlag: Boolean? = false, // 银行卡绑定标志
    val productDescPicUrl: String? = null, // 产品介绍图
    val productDesc: String? = null, // 产品介绍
    val supplyInfo: SupplyInfo? = null,
    val countdownSeconds: Int = 30,  // 倒计时秒数
    val creditGuidePictureConfig: CreditGuidePictureConfig? = null,
    val creditResultPollingDescList: MutableList<ApplyResultPollingDescModel>? = null,
    val creditResultCountingDownList: MutableList<ApplyResultCountingDescModel>? = null,
    val firstWaitCreditFinishFlag: Boolean? = false, // 是否需要轮询
    val productCode: String ? =null,
    val creditResultPollingDescUrl:String?=null,
    val stageLogoImage:String?=null,
    val financeInfo:String?=null
) : ApplyListItem {
    /**
     * Uses plain equality with the enum's status string, so an unknown status that does not match
     * FAIL is not treated as failed.
     */
    fun isApplyResultFailed() = accountStatus == AuthStatusEnum.FAIL.status

    // 是否处于处理中，需要去轮询结果
    fun isApplyResultProcessing() = (
            (accountStatus == AuthStatusEnum.PROCESS.status) || (accountStatus == AuthStatusEnum.WAIT_PROCESS.status) ||
                    (accountStatus == AuthStatusEnum.INIT.status)
            )

    // 产品代码是否为 YF
    fun isMonthly() = productCode == "YF"

    /**
     * A null flag counts as no polling needed.
     */
    fun needPolling() = firstWaitCreditFinishFlag == true
}
