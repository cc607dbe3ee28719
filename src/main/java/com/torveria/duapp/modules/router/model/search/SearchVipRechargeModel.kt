/*
 * Parcelable list of material wrappers that exposes a single recharge info.
 */
package com.torveria.duapp.modules.router.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchVipRechargeModel(
    val materialInfos: List<SearchVipRechargeMaterialInfo>?
) : Parcelable {

    /**
     * Null when the list is null or empty or the first entry has none; later entries are ignored.
     */
    fun getRechargeInfo(): SearchVipRechargeInfo? {
        return materialInfos?.firstOrNull()?.rechargeInfo
    }

}
