/*
 * Holds freight insurance instruction text as a Parcelable; title is fixed, while desc and price
 * can change.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FreightInsuranceInstruction(
        val title: String?,
        var desc: String?,
        var price: String?
): Parcelable
