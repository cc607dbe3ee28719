/*
 * Pairs a level with a property value id, parcelable for passing between components.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmPropertyPointModel (
    val level: Int = 0,
    val propertyValueId: Long = 0,
    ): Parcelable
