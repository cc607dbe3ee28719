/*
 * Parcelable SKU tag list with an optional prefix; both default to null, so it can be built with
 * no arguments.
 */
package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AfterSaleSkuTagModel(
    val tags: List<String>? = null,
    val tagPrefix: String? = null,
) : Parcelable
