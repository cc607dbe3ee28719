/*
 * Parcelable pair of a main SKU id, defaulting to 0, and nullable extra SKU ids.
 */
package com.torveria.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddressSkuInfoModel(
        val mainSkuId: Long? = 0,
        val addSkuIds: List<Long?>? = null
) : Parcelable
