package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A property level of a product (e.g. colour, then size): its values and whether they show images. */
@Parcelize
data class SimpleSalePvLevelModel(
    val level: Int = 0,
    val bidImage: Boolean = false,
    val salePvList: List<SimpleSalePvInfoModel>? = null
) : Parcelable
