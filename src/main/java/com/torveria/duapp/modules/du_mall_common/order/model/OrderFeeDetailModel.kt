/*
 * Immutable Parcelable fee line whose amountSubExtraList holds more lines of the same type, so
 * fees can nest to any depth.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderFeeDetailModel(
    val title: String? = null,
    val amount: String? = null,
    val amountSubExtraList: List<OrderFeeDetailModel>? = null
) : Parcelable
