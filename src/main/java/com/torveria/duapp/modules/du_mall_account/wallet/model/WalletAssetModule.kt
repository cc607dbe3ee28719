/*
 * Data for the wallet asset section, which the exposure code can compare through ItemSameChecker.
 * Page identity and hawk info are mutable fields outside the constructor.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

import com.google.gson.JsonElement
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ItemSameChecker

data class WalletAssetModule(
    val title: String? = null,
    val userCertifydata: WalletAssetUserCertifyData? = null,
    val merchantBalance: WalletAssetSubData? = null,
    val subData: List<WalletAssetSubData>? = null,
    var balanceVisible: Boolean? = true,
    val assetBanner: WalletAssetBannerModel? = null,
    val signInSection: JsonElement? = null

) : ItemSameChecker {

    var walletPageIdentityId: String? = null
    var hawkInfo: WalletHawkCommonModule? = null
    /**
     * True only when walletPageIdentityId equals the merchant identity type; a null id gives
     * false.
     */
    val isMerchant: Boolean
        get() = walletPageIdentityId == WalletPageIdentity.MERCHANT.type

    /**
     * Equality uses only title, userCertifydata, merchantBalance and subData. A change in
     * balanceVisible, assetBanner, signInSection or the body fields still counts as the same item.
     */
    override fun isSame(item: Any): Boolean {
        return if (item is WalletAssetModule) {
            item.title == title
                    && item.userCertifydata == userCertifydata
                    && item.merchantBalance == merchantBalance
                    && item.subData == subData
        } else {
            false
        }
    }

}
