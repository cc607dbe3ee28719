package com.torveria.duapp.modules.du_mall_account.model

/**
 * Description: 风控信息
 */
data class RiskControlDetails(
	val channelRiskTitle: String? = null, // 风控标题
	val channelControlList: List<WithdrawChannelControl>? = null, // 有风控的通道列表
	val controlResultPlaceholder: List<WithdrawChannelControl>? = null,
)
