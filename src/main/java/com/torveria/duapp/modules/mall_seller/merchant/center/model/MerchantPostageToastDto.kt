package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A merchant-center popup (the postage toast, and the SVIP protocol one): its title and content,
 * the link shown inside the content (linkUrlDesc is the linked part of content, linkUrl where it
 * goes) and the two button texts. SVIPProtocolDialog shows it.
 */
@Parcelize
data class MerchantPostageToastDto(
    val title: String? = null,
    val content: String? = null,
    val linkUrl: String? = null,
    val linkUrlDesc: String? = null,
    val cancelButtonDesc: String? = null,
    val jumpButtonDesc: String? = null,
    /** The protocol that the SVIP toast's jump signs (read by IMCSVIPProtocolDialogDelegate). */
    val version: String? = null,
    val protocolNo: String? = null
) : Parcelable
