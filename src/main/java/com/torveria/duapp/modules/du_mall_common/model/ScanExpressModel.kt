/*
 * Parcelable holder for one scanned express number, defaulting to an empty string but nullable.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScanExpressModel(
    val scanExpressNo: String? = ""
) : Parcelable
