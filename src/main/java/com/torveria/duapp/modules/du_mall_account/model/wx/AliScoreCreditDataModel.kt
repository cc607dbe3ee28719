package com.torveria.duapp.modules.du_mall_account.model.wx

/**
 * 信用数据
 */
data class AliScoreCreditDataModel(
    val isSign: Boolean? = false,//是否签过约 true：已签
    val advTitle: String? = "",//引导开通 title
    val creditOpenedTitle: String? = "",//已开通 title
    val advImageUrl: String? = "",
    val openButtonTitle: String? = "",
    val reapyMoneyTitle: String? = "",//还款 title
    val repayMoney: Long? = 0,//还款金额
    val orderCount: String? = "",//订单笔数
    val creditIcon: String? = "",
    val creditName: String? = ""//信用名称
)
