package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.model.repay.FsRepayShareCard

/**
 * 提前还款正向试算信息
 * */
data class RepayForwardCalculateInfo(
    /** 订单总还款金额 **/
    val totalRepayAmount : Int?,
    /** 订单本金 **/
    val totalCapital: Int?,
    /** 订单总费用 **/
    val totalFeeAmount : Int?,
    /** 订单总减免 **/
    val totalReduceAmount : Int?,
    /** 订单总罚息 **/
    val totalPenaltyAmount : Int?,
    val loanApplyNo: String?,
    val fundLoanApplyNo: String?,
    val fundChannelCode: String?,
    val agreements: List<String>? = null,
    val useCashier: Boolean,
    val repayShareCard: FsRepayShareCard? = null,
    val topResourceInfo: ResourceInfo? = null,
    val bottomResourceInfo: ResourceInfo? = null,
    val repayCouponTipDTO: RepayCouponTipDTOModel? = null,
    val repayCouponBannerInfoDTO: FinancePopWindowModel? = null,
    val prepaymentMain: StagePrepaymentMain? = null
    )
