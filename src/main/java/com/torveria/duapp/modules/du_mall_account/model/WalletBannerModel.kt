package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One banner page of the wallet (AccountWithBannerModel.walletBannerAdv; ImageItemAdapter shows its image).
 */
@Parcelize
data class WalletBannerModel(
    val imageUrl: String? = null
) : Parcelable
