package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The tips at the top of the bid page: the aggregated reminders (delivery and the like). */
@Parcelize
data class TopTipModel(
    val remindAggregation: RemindAggregation? = null
) : Parcelable
