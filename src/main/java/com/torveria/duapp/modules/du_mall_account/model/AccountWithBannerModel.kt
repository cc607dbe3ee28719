/*
 * Bundles wallet banners, account, card, task-center and product data in one Parcelable, flagged
 * when loaded from cache.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class AccountWithBannerModel : Parcelable {
    //缓存数据标识
    var isFromCache = false

    var walletBannerAdv: List<WalletBannerModel>? = null
    var doAccount: MaUsersAccountModel? = null
    var beautyCardInfo: BeautyCardInfoModel? = null
    var taskCenterInfo: TaskCenterInfo? = null
    var proInWallet : ProInWalletBean ?=null

    /**
     * Runs block only when isFromCache is false, so cached instances skip it.
     */
    fun interceptNetData(block: () -> Unit) {
        if (isFromCache) {
            return
        }
        block()
    }
}
