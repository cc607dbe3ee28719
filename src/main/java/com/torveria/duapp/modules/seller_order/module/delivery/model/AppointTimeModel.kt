/*
 * Parcelable wrapper, generated by @Parcelize, around a nullable list of deliver-time entries.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointTimeModel(
    val deliverTimeList: List<AppointDeliverTimeModel>?
) : Parcelable
