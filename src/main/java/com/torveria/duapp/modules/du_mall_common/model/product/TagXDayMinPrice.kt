/*
 * Parcelable holder for an optional day count, null unless set.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TagXDayMinPrice(

    val day: Int? = null
) : Parcelable
