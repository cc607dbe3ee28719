/*
 * Wraps an optional ItemMenuResponseV2 result, null by default, in a Parcelable holder.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel read and write code from the constructor property.
 */
@Parcelize
data class ItemMenuResponse(
        val v2Result: ItemMenuResponseV2? = null,
) : Parcelable
