/*
 * Parcelable pair of nullable tip texts, left and right, that can be passed between Android
 * components.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SaleAdditionalInfo(
    var tipLeft: String?,
    var tipRight: String?,
) : Parcelable
