package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A day of the on-store pick-up date picker: its date text, whether it can be booked, its time
 * slots, and pitchOn, the picker's current choice.
 */
@Parcelize
data class OnStorePeriodItemModel(
    val appointDate: String? = null,
    val canAppoint: Boolean = false,
    val appointTimeList: List<OnStorePeriodTimeModel>? = null,
    var pitchOn: Boolean = false
) : Parcelable
