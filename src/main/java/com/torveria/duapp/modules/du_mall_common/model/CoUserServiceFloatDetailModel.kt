/*
 * Parcelable key/value string pair; either side may be null, which is the default.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CoUserServiceFloatDetailModel(
    val key: String? = null,
    val value: String? = null,
) : Parcelable
