/*
 * Describes a Parcelable button with a required integer type and optional content and tip text.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ButtonDTOModel(
    val type: Int,

    val content: String?,

    val tip:String?
) : Parcelable
