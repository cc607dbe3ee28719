/*
 * Parcelable holder of a nullable validity flag and four nullable texts (toast, top, cancel and
 * confirm), none with defaults.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckAutoFollowPrice(
    val isValidPass: Boolean?,
    val toastDesc: String?,
    val topDesc: String?,
    val cancelButtonText: String?,
    val confirmButtonText: String?,
) : Parcelable
