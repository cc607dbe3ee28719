/*
 * Parcelable record holding recommendId, spuId and a logo URL as one item.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LuxuryClassicSeriesParamsItemModel(val recommendId: Long, val spuId: Long, val spuLogoUrl: String) : Parcelable
