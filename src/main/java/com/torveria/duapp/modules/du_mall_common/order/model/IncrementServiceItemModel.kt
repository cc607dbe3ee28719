/*
 * Holds one selectable service entry as a Parcelable data class, so it can travel in a Bundle or
 * Intent; `selected` is the only mutable field.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class IncrementServiceItemModel(
    val serviceId: String?,
    val name: String? = null,
    val desc: String?,
    val price: String?,
    val originalPrice: String?,
    val amount: Long,
    val bidType: Int?,
    val saleInvNo: String?,
    val skuId: Long?,
    val spuId: Long?,
    var selected: Boolean,
    val uniqueNo: String?,
    val mutex: Int?,
    val tradeChannelInfoList: @RawValue List<Map<String?, Any?>>? = null,
) : Parcelable
