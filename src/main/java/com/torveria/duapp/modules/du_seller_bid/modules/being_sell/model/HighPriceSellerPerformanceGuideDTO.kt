/*
 * Parcelable holder for guide content, title, button text and related id lists.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All properties default to null; bizNo alone is mutable.
 */
@Parcelize
data class HighPriceSellerPerformanceGuideDTO(
    val content: String? = null,
    val title: String? = null,
    val button: String? = null,
    val categoryId: String? = null,
    var bizNo: String? = null,
    val msgIds: List<String>? = null,
    val categoryIds: List<String>? = null
):Parcelable
