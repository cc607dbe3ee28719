/*
 * Parcelable record of an optional keyword, with start and len defaulting to zero.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Highlight(val keyword: String? = null, val start: Int = 0, val len: Int = 0) : Parcelable
