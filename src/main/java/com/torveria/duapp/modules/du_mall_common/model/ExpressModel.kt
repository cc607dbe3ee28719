/*
 * Parcelable record of a code, a name and a selection flag, each nullable with non-null defaults.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExpressModel(
    var expressCode: String? = "",
    var expressName: String? = "",
    var selected: Boolean? = false
) : Parcelable
