/*
 * Parcelable guide tip holding content text, an optional link URL, a list of BoldIndexModel
 * entries and an optional button model.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TaskGuideTips(
        val content: String?,
        val linkUrl: String?,
        val boldIndexes: MutableList<BoldIndexModel>?,
        val buttonDTO: ButtonModel?
) : Parcelable
