/*
 * Wraps one optional recharge info, which SearchVipRechargeModel reads from its first list entry.
 */
package com.torveria.duapp.modules.router.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchVipRechargeMaterialInfo(
    val rechargeInfo: SearchVipRechargeInfo?
) : Parcelable
