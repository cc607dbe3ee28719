/*
 * Parcelable holder for prize, popup and task prize data, all three nullable.
 */
package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GiftDetailModel(
    val prize: PrizeModel? = null,
    val receivePopup: ReceivePopup? = null,
    val receiveTaskPrize: String? = ""
) : Parcelable
