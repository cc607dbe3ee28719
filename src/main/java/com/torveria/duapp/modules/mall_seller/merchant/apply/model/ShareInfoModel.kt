package com.torveria.duapp.modules.mall_seller.merchant.apply.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Equality, hashCode and copy() use only constructor properties, so shareLinkOld is ignored by
 * them.
 */
@Parcelize
data class ShareInfoModel(
    val rulesLink: String? = null,
    val backImg: String? = null,
    val shareLink: ShareLinkModel? = null,
) : Parcelable {

    // Declared outside the constructor, so it is not written to the parcel
    var shareLinkOld: ShareLinkModel? = null

}
