/*
 * Holds one data-center entry as a Parcelable. Each text, icon and link field may be null, and
 * type defaults to 2 when not supplied.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DataCenterModel(
    val title: String? = null,
    val info: String? = null,
    val highlightText: String? = null,
    val iconUrl: String? = null,
    val infoType: Int? = null,
    val redirectUrl: String? = null,
    val type: Int = 2
) : Parcelable
