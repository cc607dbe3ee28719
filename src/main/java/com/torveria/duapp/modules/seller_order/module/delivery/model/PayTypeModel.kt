/*
 * Describes one payment option with its freight account info and a chosen flag.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayTypeModel(
    val payType: String? = null,
    val payName: String? = null,
    val freightAccountInfo: String? = null,
    val choosed: Boolean = false
) : Parcelable
