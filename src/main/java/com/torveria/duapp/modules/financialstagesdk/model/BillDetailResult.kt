package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.RepayButtonStatus

/**
 * Six fields have no default and must always be supplied: billStatus, monthCompensatoryAmount,
 * couldInstallmentBill, installmentAmount, couldMinimumRepayBill and minimumSettleAmount. Every
 * other field may be left out and is then null, except repayBtnFlag, which defaults to
 * RepayButtonStatus.SHOW.status, and paidTip, which defaults to an empty string. installmentAmount
 * and minimumSettleAmount are Long while the other amounts are Int, so mixing them needs an
 * explicit conversion.
 */
data class BillDetailResult(
    val nextBill: BillMonthModel?=null, // 查下月最新数据需要的信息
    val lastBill: BillMonthModel?=null,
    val month: Int?=null, // 账单月份
    val year: Int?=null, // 账单年份
    val billDate: String?=null, // 账单到期时间
    val repayAmount: Int?=null, // 还款金额 （本期金额）
    val penaltyAmount: Int?=null, // 逾期金额
    val lastRepayDate: String?=null, // 上次还款时间

    val billStatus: Int, // 账单状态
    val billAmount: Int?=null, // 账单金额
    val repaidAmount: Int?=null, // 本期已还
    val reduceAmount: Int?=null, // 本期已减免
    val refundAmount: Int?=null, // 服退金额
    val billStartDate: String?=null, // 账单开始时间
    val billEndDate: String?=null,//账单结束时间
    val repayFlag: Boolean? = null, // 已结清/全部还款，部分结清是否能够点击（周期是：还款中，任何状态，周期切换账户恢复
    val billStatusDesc: String?=null, // 账单状态描述
    val repayTip: String?=null, // 仅已还清/已出账(可还款)/已出账（不可还款）才建议展示  还款的小贴士（金额为0展示）到期提醒
    val repayBtnFlag: Int? = RepayButtonStatus.SHOW.status,// 是否展示还款按钮
    val paidTip: String? = "", // 已还清时（还款完成且欠款大于0）提示展示paidTip，paidTip=剩余欠款

    val monthCompensatoryAmount: Int, // 下月分期金额
    val billDetailList: List<OutBillDetailInfo>? = null, // 出账详情
    val fundChannelCode: String?=null, // 资金通道编码
    val fundChannelStatus: String?=null, // 资金通道状态

    val compensatoryDesc:String?=null, // 补偿金描述
    val compensatoryDetail: CompensatoryMonthDetail?=null,//代偿金明细

    val couldInstallmentBill: Boolean, // 整期是否支持分期
    val installmentAmount: Long, // 全部分期金额
    val installmentBenefitDesc: String?=null, // 分期tips

    val canRepayAllBtn: String?=null, // 全部还款按钮是否可以点击 0不可点击 1可以点击
    val resourceInfo: ResourceInfo?=null,//上面的静态资源

    val marketingBannerInfo: FinancePopWindowModel?=null,//首页权益banner
    val repayCouponBannerInfoDTO: FinancePopWindowModel?=null, // 账单顶部的banner
    val popWindowDTO: FinancePopWindowModel?=null,
    val repayCouponDTO: RepayCouponCollectionModel?=null,//还款优惠券
    val couldMinimumRepayBill: Boolean, // 是否支持最低还款
    val apartRepayBtnStr: String?=null, //部分还款 按钮文案 若文案为空  展示：当前还可还款金额是工行  XXX
    val apartRepayType: String?=null,//部分还款类型 1：部分还款 2：最低还款

    val toNewView: Boolean? = null,
    val minimumSettleAmount: Long,
    val minimumSettleToDetailDTO: MinimumSettleToDetailModel? = null,
    val reservationEntryInfo: AutoStageTagInfo? = null, // 预约提额入口数据

)
