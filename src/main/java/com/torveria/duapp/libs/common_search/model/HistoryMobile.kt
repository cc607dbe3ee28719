/*
 * Immutable Parcelable record of location strings and a Long code; every field is nullable and
 * defaults to null.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryMobile(
    val mobile: String? = null,
    val mobileISP: String? = null,
    val mobileISPCode: Long?=null,
    val province: String? = null,
    val city: String? = null
) : Parcelable
