/*
 * Carries deposit amounts and button text, plus price and count assigned after construction.
 */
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
) {
    /** 这份保证金所对应的出价单价与数量（批量出价按请求时的输入填入） */
    var price: Long = 0L
    /**
     * Like price, count is declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var count: Int = 0
}
