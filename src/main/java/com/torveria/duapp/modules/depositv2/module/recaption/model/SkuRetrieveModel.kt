/*
 * Holds one SKU entry's fields as a Parcelable data class, adding a derived validity flag, a
 * matching display alpha and an expand flag that are kept out of the parcel.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SkuRetrieveModel(
    var desc: String?,
    var applyNos: List<String>?,
    var freezeFailedNum: Int,
    var num: Int,
    var properties: String?,
    var discountDesc: String?,
    var errorDesc: String?,
    var skuId: Long,
    var flawDesc: String?,
    var flawLevel: String?,
    var flawPics: List<String>?,
    var uniqueCode: String?,
    var expirationDesc: String?,
    var sn: String?,
    var skuStatusTag: String?
) : Parcelable {
    /**
     * Example: a skuStatusTag of "inexistent" gives 0.5f; any other tag, null included, gives 1f.
     */
    @IgnoredOnParcel
    val skuInvalidAlpha: Float get() = if (skuValid) 1f else 0.5f
    @IgnoredOnParcel
    val skuValid: Boolean get() =  "inexistent" != skuStatusTag
    /**
     * Not written to the parcel, so an unparceled copy starts at false; as a body property it is
     * also left out of equals, hashCode and copy.
     */
    @IgnoredOnParcel
    var isExpend:Boolean = false
}
