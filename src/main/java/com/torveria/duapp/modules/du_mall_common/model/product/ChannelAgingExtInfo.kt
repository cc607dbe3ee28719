/*
 * Parcelable bundle of optional data source, warehouse and park codes, plus a nullable AB-line
 * match flag that can be true, false or unset.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChannelAgingExtInfo(
    val dataSource:String? = null,
    val warehouse:String? = null,
    val parkCodes:List<String>? = null,
    val matchAbLine: Boolean? = null,
) : Parcelable
