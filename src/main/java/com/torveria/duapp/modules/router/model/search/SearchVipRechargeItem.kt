/*
 * Nullable VIP recharge entry with its sub-tab SKUs; @Parcelize generates the Parcelable code for
 * passing it in bundles.
 */
package com.torveria.duapp.modules.router.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchVipRechargeItem(
    val vipLogoUrl: String?,
    val vipName: String?,
    val defaultMerchantInfo: String?,
    val rechargeSubTabs: List<SearchVipRechargeSku>?
) : Parcelable
