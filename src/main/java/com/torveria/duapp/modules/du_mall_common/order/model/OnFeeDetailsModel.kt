/*
 * Holds one fee entry's name, description, tag and amount as parcelable data, with every field
 * nullable.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, and every field defaults to null, so any can be
 * omitted.
 */
@Parcelize
data class OnFeeDetailsModel(
    val feeTypeName: String? = null,
    val feeTypeDesc: String? = null,
    val feeTypeTag: String? = null,
    val feeAmount: String? = null,
) : Parcelable
