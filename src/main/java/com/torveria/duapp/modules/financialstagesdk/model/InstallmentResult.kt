package com.torveria.duapp.modules.financialstagesdk.model

/**
 * totalRefundAmount and preRepay have no defaults and must be passed. totalRefundAmount is mutable
 * and part of equals/hashCode, so changing it alters the hash.
 */
data class InstallmentResult(
    /**
     * 分期手续费
     * feeAmount
     */
    val feeAmount: Int,

    /**
     * 分期还款总金额
     * totalRepayAmount
     */
    val totalRepayAmount: Int,

    /**
     * 分期本金金额
     * capitalAmount
     */
    val capitalAmount: Int,

    /**
     * 分期订单金额
     * orderAmount
     */
    val orderAmount: Int,

    /**
     * 分期总期数
     * totalInstalmentNum
     */
    val totalInstalmentNum: Int,

    /**
     * 分期免息金额
     * interestFreeAmount
     */
    val interestFreeAmount: Int,

    /**
     * 分期详情
     * instalmentDetailList
     */
    val instalmentDetailList: List<OutBillDetailsItem>? = null,

    /**
     * 商品名称
     * productName
     */
    val productName: String? = null,

    /**
     * 订单退款总金额
     * totalRefundAmount
     */
    var totalRefundAmount: Int,

    /**
     * 放款申请编号
     * loanApplyNo
     */
    val loanApplyNo: String? = null,

    /**
     * 业务标识
     * bizIdentity
     */
    val bizIdentity: String? = null,

    /**
     * 提示文案
     * supportTip
     */
    val supportTip: String? = null,

    /**
     * 资方渠道码
     * fundChannelCode
     */
    val fundChannelCode: String? = null,

    /**
     * 合同信息
     * loanContractList
     */
    val loanContractList: List<LoanContractsInfo>? = null,

    /**
     * 业务订单号
     * bizOrderNo
     */
    val bizOrderNo: String? = null,

    /**
     * 是否能提前还款
     * preRepay
     */
    val preRepay: Boolean?,

    /**
     * 资金方放款申请编号
     * fundLoanApplyNo
     */
    val fundLoanApplyNo: String? = null,

    /**
     * 订单类型，2-账单分期
     * orderType
     */
    val orderType:String? = null,
    /**
     * 分期标题
     * installmentTitle
     */
    val installmentTitle:String? = null,
    /**
     * 订单信息列表
     * orderInfoList
     */
    val orderInfoList:List<OrderInfo>? = null,
    /**
     * 资金方信息
     * fundParty
     */
    val fundParty: FundPartyModel? = null,
    /**
     * 支付订单类型描述
     * payOrderTypDesc
     */
    val payOrderTypDesc:String? = null,

    /**
     * 自动账单分期标签
     * autoBillInstallmentTag
     */
    val autoBillInstallmentTag: String? = null,
){
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy() ignore it; a copy
     * starts with null here.
     */
    var orderId: String? = null

    /**
     * Exact string match on the documented code "2"; a null orderType or any other value,
     * including padded text, counts as not a bill installment.
     */
    fun isBillInstallment() = orderType == "2"
}
