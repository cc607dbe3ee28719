/*
 * Holds five mutable, nullable toast fields; none has a default, so every constructor call must
 * pass all five.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ToastInfo(
    var title: String?,
    var content: String?,
    var type: Int?,
    var trackPointType: String?,
    var limitPrice: Long?
) : Parcelable
