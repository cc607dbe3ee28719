package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The tips at the top of the bid page: the aggregated reminders (delivery and the like). */
@Parcelize
data class TopTipModel(
    val remindAggregation: RemindAggregation? = null,
    /** The pre-sell row's text; the row shows only when it is not empty. */
    val preSellSubtitle: String? = null,
    /** The tip that a tap on the pre-sell row opens. */
    val preSellBubblePop: PreSellBubblePopModel? = null
) : Parcelable

