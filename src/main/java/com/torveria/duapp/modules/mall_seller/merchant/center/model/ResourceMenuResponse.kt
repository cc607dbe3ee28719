/*
 * Parcelable wrapper around an optional list of AdvIn entries, null by default.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class ResourceMenuResponse(
        val advInList: List<AdvIn>? = null
) : Parcelable
