/*
 * Holds a parcelable set of task descriptions, a target value and a jump URL, with a default on
 * every field.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * targetValue is nullable but defaults to 0, so it is null only when a caller passes null
 * explicitly.
 */
@Parcelize
data class ConfirmFreePoundageInfo(

    val activeType :Int = 0,

    val targetValue: Long? = 0,

    val bidTaskDesc: String? = null,

    val reductionTaskDesc4MatchTargetPrice: String? = null,

    val reductionTaskDesc4OverTargetPrice: String? = null,

    val bidTaskDescDetail:String? = null,

    val jumpUrl:String? = null,


) : Parcelable
