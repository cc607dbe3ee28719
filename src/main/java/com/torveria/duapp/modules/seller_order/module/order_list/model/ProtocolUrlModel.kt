/*
 * Parcelable holder of optional text and url plus a bold flag, unbold by default.
 */
package com.torveria.duapp.modules.seller_order.module.order_list.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProtocolUrlModel(
    val text: String? = null,
    val url: String? = null,
    val bold: Boolean = false
) : Parcelable
