/*
 * Bundles product-detail evaluation context, such as spu, entry and block position, into a
 * Parcelable.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a no-argument instance can be built, and all fields stay mutable
 * vars.
 */
@Parcelize
data class ProductDetailEvaluateInfoModel(
        var spuId: String = "",
        var entryId: Long = 0,
        var propertyValueId: Long = 0,
        var sourceName: String = "",
        var productDetailType: String = "",
        var blockPosition: Int = 0,
        var v529VideoAB: Int = 0,
        var v544NewDpModel: Int = 0
) : Parcelable
