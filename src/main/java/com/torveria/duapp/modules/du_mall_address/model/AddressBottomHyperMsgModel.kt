package com.torveria.duapp.modules.du_mall_address.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

/**
 * The tip under the address list: [msg] with the [hyperlinks] that open inside it
 * (AlConfirmOrderSubsidyView renders it).
 */
@Parcelize
data class AddressBottomHyperMsgModel(
    val msg: String? = null,
    val hyperlinks: List<TextHyperlinkModel>? = null
) : Parcelable
