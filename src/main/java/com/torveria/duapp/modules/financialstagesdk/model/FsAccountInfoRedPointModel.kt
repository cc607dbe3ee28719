/*
 * Account red-dot text plus a string map; parcelable, and the map property is reassignable.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FsAccountInfoRedPointModel(
    val redPointText: String? = null,
    var redPoint: Map<String, String>? = null
) : Parcelable
