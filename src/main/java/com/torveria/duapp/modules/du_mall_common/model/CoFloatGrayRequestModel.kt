/*
 * Parcelable request that carries a required SKU list and an optional activity scene, which
 * defaults to null.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CoFloatGrayRequestModel(
    /** sku列表 **/
    val skuItemList: List<CoSkuItemModel>,
    val activityScene: String? = null,
) : Parcelable
