package com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model

/**
 *@description 现货保证金详情
 */
data class SpotBidMarginDetailModel(
    /**
     * 按钮文案
     */
    val button: String? = null,
    /**
     * 需补金额
     */
    val diffDepositInButton: Long = 0,
    /**
     * 已交纳总金额
     */
    val totalDeposit: Long = 0,
    /**
     * 单件保证金
     */
    val singleDeposit: Long = 0,

    val deopsitInfoCardDTO: MarginInfoCardDTO? = null
)
