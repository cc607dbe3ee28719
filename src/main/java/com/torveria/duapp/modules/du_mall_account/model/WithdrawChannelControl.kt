/*
 * Describes one withdrawal channel's risk notice, affected order count and total, and action link,
 * with optional placeholders.
 */
package com.torveria.duapp.modules.du_mall_account.model

/**
 * Both counts default to zero; all other fields default to null.
 */
data class WithdrawChannelControl(
    val channel: String? = null,// 渠道
    val channelShowName: String? = null,//渠道名称
    val riskEffectInfoPlaceholder: String? = null, //占位说明
    val riskEffectInfo: String? = null,//说明
    val effectOrderCounts: Long = 0, //提现单数
    val effectTotalAmount: Long = 0,//提现金额
    val actionHref: String? = null,// 跳转链接
    val actionButtonName: String? = null,//操作文案
    val placeHolders: List<PlaceHolder>? = null,
)
