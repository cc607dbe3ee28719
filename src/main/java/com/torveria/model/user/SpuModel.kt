/*
 * Parcelable record with an optional logo and price and ids; every field defaults to null or zero,
 * so any field may be left out.
 */
package com.torveria.model.user

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SpuModel(
    val logo: String? = null,
    val price: Long = 0L,
    val spuId: Long = 0L,
    val propertyValueId: Long = 0L,
    val cspuId:Long = 0L
) : Parcelable {
}
