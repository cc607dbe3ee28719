/*
 * Parcelable text model with optional content and clickText, plus a startIndex defaulting to zero.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HighLightText(
    val startIndex: Int = 0,
    val content: String? = null,
    val clickText: String? = null,

    ) : Parcelable
