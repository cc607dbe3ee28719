/*
 * Holds a parcelable display address in which only address is non-null and must always be given.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddressInfo(
    val name: String?,
    val province: String?,
    val city: String?,
    val district: String?,
    val address: String
) : Parcelable
