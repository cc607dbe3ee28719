/*
 * Parcelable product configuration whose two flags default to false and sizeInfo to null, so
 * omitted fields read as off or absent.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmConfigInfoModel(
    val hasSizeTable: Boolean = false,
    val sizeInfo: String? = null,
    val useLevelImageUrl: Boolean = false
) : Parcelable
