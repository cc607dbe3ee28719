/*
 * Parcelable express entry holding a code, a display name and a nullable selected flag.
 */
package com.torveria.duapp.modules.du_mall_common.express

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MallExpressModel(
    var expressCode: String? = "",
    var expressName: String? = "",
    var selected: Boolean? = false
) : Parcelable
