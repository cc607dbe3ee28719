/*
 * Parcelable holder of four optional fields, all null by default, so callers pass any subset.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SellerValidTakePhotoModel(
    val skuId: Long? = null,
    val bizType: String? = null,
    val preCheckScene: String? = null,
    val requestId: String? = null
) : Parcelable
