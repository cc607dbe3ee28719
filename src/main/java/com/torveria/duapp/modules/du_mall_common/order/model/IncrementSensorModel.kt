/*
 * Holds a nullable sub-order number and referrer page id, both defaulting to null, and can be
 * written to a Parcel.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel read and write code from the two constructor properties.
 */
@IsNotNetModel
@Parcelize
data class IncrementSensorModel(
    val subOrderNo: String? = null,//子订单id
    val referrerPageId: String? = null,
) : Parcelable
