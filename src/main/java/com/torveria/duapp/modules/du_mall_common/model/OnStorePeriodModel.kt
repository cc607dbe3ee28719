/*
 * Parcelable wrapper for an optional list of period items, null by default.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OnStorePeriodModel(val periodList : List<OnStorePeriodItemModel>? = null) : Parcelable
