/*
 * Parcelable delivery choice that pairs an optional arrival-time string with selected discounts
 * keyed by delivery id.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OBDeliveryModel(
    /**
     * 是否选择折扣券 key deliverId
     */
    var selectedDiscounts: Map<String,String>? = null,
    val arriveAging: String? = null
) : Parcelable
