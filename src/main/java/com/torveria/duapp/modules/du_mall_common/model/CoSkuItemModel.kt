/*
 * Carries two required category ids, level 1 and level 2, as Parcelable data.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CoSkuItemModel(
    val level1CategoryId: Long,
    val level2CategoryId: Long
) : Parcelable
