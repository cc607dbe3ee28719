/*
 * Parcelable slot with optional Long start and end values and a label, plus two flags defaulting
 * to unselected and available.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OnStorePeriodTimeModel (
    val appointStartDate : Long? = null,
    val appointEndDate : Long? = null,
    val appointTimeStr : String? = null,
    var pitchOn : Boolean = false,
    val canAppoint : Boolean = true
) : Parcelable
