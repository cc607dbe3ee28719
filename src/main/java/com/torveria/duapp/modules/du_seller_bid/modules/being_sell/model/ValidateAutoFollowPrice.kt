/*
 * Parcelable result of an auto-follow price check: pass flag plus optional per-key tip texts.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ValidateAutoFollowPrice (
    val isPass : Boolean  ,
    val skuValidTipInfo : MutableMap<Long, String>? = null
) : Parcelable
