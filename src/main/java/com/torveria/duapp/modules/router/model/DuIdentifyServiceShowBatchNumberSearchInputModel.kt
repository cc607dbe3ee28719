/*
 * Holds the class, source, brand and product ids plus brand name as parcelable search input.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DuIdentifyServiceShowBatchNumberSearchInputModel(
    val firstClassId: Int = 0,
    val source: Int = 0,
    val brandId: Long = 0,
    val spuId: Long = 0,
    val brandName: String? = null
) : Parcelable
