/*
 * Mutable parcelable holder of a detail list, a more flag, park info and a remark, all with
 * defaults.
 */
package com.torveria.duapp.modules.depositv2.module.manage.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Duration (
    var detailList: MutableList<Detail>? = null,
    var isMore: Boolean = false,
    var parkInfo: ParkInfo? = null,
    var durationRemark: String? = null
): Parcelable
