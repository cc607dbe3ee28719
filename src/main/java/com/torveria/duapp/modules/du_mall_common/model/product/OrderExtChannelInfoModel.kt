package com.torveria.duapp.modules.du_mall_common.model.product

/**
 * 商品综合频道过渡态数据: a buy channel's prices and texts while it is in its transitional (temp) state
 * (ChannelInfo.detailExtChannelInfoDTO). Amounts are in cents; the styles' bold/big flags are strings.
 */
data class OrderExtChannelInfoModel(
    val payPrice: Long? = null,
    val payAmount: Long? = null,
    val crossedPrice: Long? = null,
    val crossedPriceText: String? = null,
    val payPriceText: String? = null,
    val payPriceText2: String? = null,
    val payPriceBeforeText: String? = null,
    val payPriceAfterText: String? = null,
    val payPriceAfterTextStyle: BuyPayPriceTextStyleModel? = null,
    val payAmountPrefixSymbol: String? = null,
    val afterPriceText: String? = null,
    val afterPriceTextStyle: BuyPayPriceTextStyleModel? = null,
    val belowPriceLeftText: String? = null,
    val belowPriceLeftTextStyle: BuyPayPriceTextStyleModel? = null,
    val belowPriceBoldText: String? = null,
    val showBelowPriceRightText: String? = null,
    val belowPriceRightTextStyle: BuyPayPriceTextStyleModel? = null,
    val cutOffTimeText: String? = null,
    val expireTimePrefix: String? = null,
    val tradeDesc: String? = null,
    val globalText: String? = null,
    val symbol: String? = null,
    val flagUrl: String? = null,
    val needLogoPre: Boolean? = null,
    val animationRendererLayer: BuyAnimationRendererLayerModel? = null,
    val belowPriceRightText: String? = null,
    val brandIconType: String? = null,
    val disable: Boolean? = null,
    val createOrderNow: Boolean? = null,
    val gotoConfirmOrder: Boolean? = null,
    @Transient val deadLineElapsedRealtime: Long = 0L
) {
    /** Whether the buy button creates the order at once, without the confirm page. */
    fun isCreateOrderNow() = createOrderNow == true

    /** Whether the buy button opens the confirm-order page. */
    fun gotoConfirmOrderPage() = gotoConfirmOrder == true
}
