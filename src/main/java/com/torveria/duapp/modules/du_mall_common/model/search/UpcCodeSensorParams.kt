/*
 * Groups photo-search session identifiers and the current item position into a Parcelable value.
 */
package com.torveria.duapp.modules.du_mall_common.model.search

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only currentItemPosition and objectType are non-null Ints; the string identifiers may be null.
 */
@Parcelize
data class UpcCodeSensorParams(
    val photoSearchSessionId: String?,
    val photoSearchId: String?,
    val photoUrl: String?,
    val currentBoxSessionId: String?,
    val currentItemPosition: Int,
    val objectType: Int
) : Parcelable
