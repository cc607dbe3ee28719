/*
 * Parcelable wrapper so the whole ordered topSeriesList travels as one value.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LuxuryClassicSeriesParamsModel(val topSeriesList: List<LuxuryClassicSeriesParamsItemModel>) : Parcelable
