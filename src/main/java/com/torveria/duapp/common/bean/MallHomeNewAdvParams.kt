/*
 * Parcelable pair of ids that default to 0 but still accept null.
 */
package com.torveria.duapp.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MallHomeNewAdvParams(
    val showMaterialId: Long? = 0,
    val sourceFrom: Int? = 0
) : Parcelable
