/*
 * Carries installment display extras, with helpers that turn the integer jwApplyAndBindCardState
 * into show decisions.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class BuyInstallmentExtModel(
    val oldCustomer: Boolean = false,
    //标题下角标
    val tip: String? = null,
    //是否展示新人标签
    val bubble: String? = null,
    val jwApplyAndBindCardState: Int? = null,
    /**
     * 试算标题
     */
    val trialToastText: String? = null,

    /**
     * 加支付标题
     */
    val additionPaymentToast: String? = null,
    /**
     * 信息
     */
    val financeInfo: String? = null
) {

    /**
     * 是否展示购买态
     */
    fun isBuyShowInstallment(): Boolean {
        // True only for states 2 and 3; null or any other value gives false.
        return jwApplyAndBindCardState == 2 || jwApplyAndBindCardState == 3
    }

    /**
     * 专门用于处理 用户全量的开通态，分期购买态
     */
    fun isPmShowInstallmentBuy(): Boolean {
        // Only state 2 qualifies, so state 3 gives false here but true in the other two helpers.
        return jwApplyAndBindCardState == 2
    }

    /**
     * 专门用于处理 用户全量的开通态，分期购买态
     */
    fun isPmShowOpenBuy(): Boolean {
        return jwApplyAndBindCardState == 2 || jwApplyAndBindCardState == 3
    }

}
