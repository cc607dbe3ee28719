/*
 * Holds a title and a description, and is Parcelable so it can be put in a Bundle.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointNoResponsibilityModel(
    val title: String?,
    val desc: String?
) : Parcelable
