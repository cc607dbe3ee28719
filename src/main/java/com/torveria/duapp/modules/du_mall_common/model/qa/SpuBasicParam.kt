/*
 * Parcelable pair of nullable key and value text, both null by default.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SpuBasicParam(
    val key:String?=null,
    val value : String? = null
) : Parcelable
