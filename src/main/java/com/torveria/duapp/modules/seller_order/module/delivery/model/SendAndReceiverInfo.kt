/*
 * Parcelable pair of a nullable name and a nullable address alias.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SendAndReceiverInfo(
    val name: String?,
    val addressAlias: String?
) : Parcelable
