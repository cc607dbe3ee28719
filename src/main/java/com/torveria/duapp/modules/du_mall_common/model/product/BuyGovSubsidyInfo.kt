/*
 * Holds optional toast texts for the buy layer, addition-buy, payment and after-sale states; every
 * field defaults to null.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class BuyGovSubsidyInfo(
    /**
     * 底部气泡信息
     */
    val buyLayerMultiToast: String? = null,
    /**
     * 顶部加价购气泡信息
     */
    val additionBuyToast: String? = null,
    /**
     * 支付态 支付信息
     */
    val paymentToast: String? = null,
    /**
     * 售后资格审核通过态 售后处理中
     */val postPayToast: String? = null
)
