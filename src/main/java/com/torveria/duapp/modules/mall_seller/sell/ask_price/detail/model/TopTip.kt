/*
 * Describes a parcelable top tip: whether it shows, its text and an optional link.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TopTip(
        val canShow: Boolean?,
        val content: String?,
        val linkUrl: String?
) : Parcelable
