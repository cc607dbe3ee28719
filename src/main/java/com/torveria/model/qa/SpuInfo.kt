/*
 * Parcelable record where only isCollection has a default (0); callers supply all other fields.
 */
package com.torveria.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SpuInfo(
    val title: String?,
    val logoUrl: String?,
    var isCollection: Int = 0,
    var localTotal: String?,
    var spuId: Long
) : Parcelable
