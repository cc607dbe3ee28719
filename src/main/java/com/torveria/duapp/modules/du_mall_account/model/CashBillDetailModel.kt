package com.torveria.duapp.modules.du_mall_account.model

/**
 * Money fields are in fen, so amount 12345 shows as 123.45. status is a String, so compare it with
 * "30", not the number 30.
 */
data class CashBillDetailModel (
    val userId: Long = 0, // 	店铺ID
    val withdrawOrderNo: String? = null,// 	提现单号
    val receivedChannel: String? = null,// 	提现到账渠道
    val receivedChannelDesc: String? = null,// 	提现到账渠道描述（含卡号后两位）
    val amount: Long = 0,// 	提现到账的金额（单位: 分）
    val amountMode: Int = 0,// 	金额兑现模式 0:直接兑现 1:积分兑换
    val payeeAccountMask: String? = null,// 	收款账户
    val status: String? = null,// 	状态 10 申请中，20 处理中，30 成功，40 失败（退回成功100元）
    val statusDesc: String? = null, // 	状态描述
    val flowNotice: String? = null,// 	提现流程提示
    val withdrawProcessNodes: List<WithdrawProcessNode>? = null,// 	提现流程节点列表
    val withdrawApplyTime: String? = null,// 	提现申请时间
    val withdrawCompletedTime: String? = null,// 	提现完成时间
    val remark: String? = null,// remark 	备注
)
