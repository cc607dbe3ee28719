/*
 * Holds the wallet page's payloads, one nullable WalletModule per module, each pairing a
 * moduleName with typed data. getModuleByName looks a payload up by that name across six of the
 * nine properties. Task center, feeds and pop-up modules are not matched there and can only be
 * read through their properties.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel

data class WalletModuleInfoDTO(
    val assetModule: WalletModule<WalletAssetModule>? = null,
    val primeSpotModule: WalletModule<List<WalletPrimeSpotModule>>? = null,
    val importanceNoticeModule: WalletModule<WalletImportanceNoticeModule>? = null,
    val financeProductGuideJqModule: WalletModule<WalletFinanceProductGuideModule>? = null,
    val financeProductGuideFqModule: WalletModule<WalletFinanceProductGuideModule>? = null,
    val promotionBannerModule: WalletModule<WalletPromotionBannerModule>? = null,
    val taskCenterModule: WalletModule<WalletTaskCenterModule>? = null,
    val fqFeedsModule: WalletModule<WalletOperationInfo<WalletProductFeedOperationInfo>>? = null,
    val popUpModule: WalletModule<FinancePopWindowModel>? = null
) {
    // Returns the data of the module whose name matches moduleName, or null if none does
    fun getModuleByName(moduleName: String): Any? {
        // Branches are checked from the top, so if two modules share a moduleName, the earlier one
        // wins. An absent module gives a null branch value, which never equals the non-null
        // argument, so it is skipped. For example, if promotionBannerModule's name is "banner",
        // then passing "banner" returns its WalletPromotionBannerModule.
        return when(moduleName) {
            assetModule?.moduleName -> assetModule.data
            primeSpotModule?.moduleName -> primeSpotModule.data
            importanceNoticeModule?.moduleName -> importanceNoticeModule.data
            financeProductGuideJqModule?.moduleName -> financeProductGuideJqModule.data
            financeProductGuideFqModule?.moduleName -> financeProductGuideFqModule.data
            promotionBannerModule?.moduleName -> promotionBannerModule.data
            else -> null
        }
    }
}
