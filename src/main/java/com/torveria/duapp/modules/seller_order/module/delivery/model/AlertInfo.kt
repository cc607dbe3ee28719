/*
 * Holds the content and scene text of a parcelable alert, both nullable.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AlertInfo(
    val alertContent: String?,
    val alertScene: String?
) : Parcelable
