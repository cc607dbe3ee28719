/*
 * Carries one SKU's identifiers and sale attributes as an immutable value that can travel through
 * a Parcel.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Only skuId, spuId and bidType are non-null and default to 0; every other field defaults to null,
 * so callers may omit them.
 */
@Parcelize
data class OBSkuInfoModel(
    val fskuId: Long? = null,
    val fspuId: Long? = null,
    val sskuId: Long? = null,
    val sspuId: Long? = null,
    val skuId: Long = 0L,
    val spuId: Long = 0L,
    val saleInvNo: String? = null,
    val bidType: Int = 0,
    val tradeType: Int? = null,
    val activityType: String? = null,
    val activityId: String? = null,
    val saleType: Int? = null,
    val parkNo: String? = null,

    ) : Parcelable
