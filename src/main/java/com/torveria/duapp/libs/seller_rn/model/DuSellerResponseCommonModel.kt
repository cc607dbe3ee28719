/*
 * Parcelable response carrying numeric status and code with an optional upload pre-request
 * payload; unset fields read as 0 or null.
 */
package com.torveria.duapp.libs.seller_rn.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DuSellerResponseCommonModel(
    val status: Int = 0,
    val code: Int = 0,
    val data: DuSellerUploadPreRequestModel? = null
) : Parcelable
