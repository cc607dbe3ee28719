/*
 * Pairs a raffleId's status and the user's participation status with its list of
 * LSAchievementsItemModel entries, parcelable as one unit.
 */
package com.torveria.duapp.modules.du_mall_common.limit_sale.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * achievements defaults to null, so readers must treat both null and an empty list as having no
 * entries.
 */
@NoArgSupport
@Parcelize
data class LSAchievementsModel(
    val raffleId: Long,
    val status: Int,
    val statusText: String?,
    val statusTips: String?,
    val userPartakeStatus: Int,
    val userPartakeStatusText: String?,
    val achievements: List<LSAchievementsItemModel>? = null,
) : Parcelable
