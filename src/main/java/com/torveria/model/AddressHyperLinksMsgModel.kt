package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A dialog message with the link ranges inside it.
 */
@Parcelize
data class AddressHyperLinksMsgModel(
    val msg: String? = null,
    val hyperlinks: List<AddressTextHyperlinkModel>? = null
) : Parcelable
