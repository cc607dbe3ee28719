/*
 * Bundles one item's identifier, SKU, delivery and two free-form parameter maps into a Parcelable
 * value; every field may be null.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class OBMainItemModel(
    val uniqueNo: String? = null,
    val itemTransParams: @RawValue Map<String, Any?>? = null,
    val itemBizParams: @RawValue Map<String, Any?>? = null,
    val skuInfo: OBSkuInfoModel? = null,
    val delivery: OBDeliveryModel? = null
) : Parcelable
