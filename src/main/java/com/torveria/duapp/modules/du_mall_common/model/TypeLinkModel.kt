/*
 * Parcelable link with an optional name; type has no default, so every constructor call must
 * supply it.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TypeLinkModel(
    val link: String? = null,
    val name: String? = null,//适用范围
    val type: Int
) : Parcelable
