/*
 * Parcelable price guide in which icePrice and both difference fields are required Longs, while
 * guideText may be null.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IcePriceGuideModel(val icePrice: Long, val guideText: GuideTextModel? = null, val differencePercentage: Long, val differenceValue: Long) : Parcelable
