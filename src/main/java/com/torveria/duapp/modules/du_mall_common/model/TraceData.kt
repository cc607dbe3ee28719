/*
 * Parcelable pair of optional type and id strings, both null by default.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class TraceData(
        val type: String? = null,
        val id: String? = null
) : Parcelable
