/*
 * Parcelable holder of an optional mutable AiProduct list and a nullable redirect type that
 * defaults to 0.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class ExtParam(
    val delayDataList: MutableList<AiProduct>? = null,

    val redirectType: Int? = 0,
    ) : Parcelable
