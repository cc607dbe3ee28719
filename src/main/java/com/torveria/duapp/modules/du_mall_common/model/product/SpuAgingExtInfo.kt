/*
 * Parcelable holder for optional province, city and district text, each null unless given.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SpuAgingExtInfo(
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
) : Parcelable
