/*
 * Holds a finance product guide module's display text, status strings, market items and promotion
 * banner, each nullable and null by default; isFq checks whether moduleName equals the FQ module
 * type.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

/**
 * 金融产品引导模块
 */
data class WalletFinanceProductGuideModule(
    val financeEntrance: String? = null,
    val code: String? = null,
    val financeInfo: String? = null,
    val mainTitle: String? = null,
    val subTitle: String? = null,
    val rightText: String? = null,
    val digital: String? = null,
    val jumpUrl: String? = null,
    val buttonText: String? = null,
    val productType: String? = null,
    /**
     * 金融产品状态
     */
    val productStatus: String? = null,
    /**
     * 用户埋点状态
     */
    val userBuriedStatus: String? = null,
    val marketItems: List<WalletFinanceProductGuideMarketItem>? = null,
    val promotionBanner: WalletOperationInfo<WalletFinanceProductGuideOperationInfo>? = null,
) {
    /**
     * Declared outside the constructor, so it is set after creation and is ignored by equals,
     * hashCode, copy and toString.
     */
    var moduleName: String? = null

    // 是否是分期
    fun isFq() = (moduleName == WalletModuleName.FINANCE_PRODUCT_GUIDE_FQ_MODULE.type)
}
