/*
 * Parcelable row holding a title, description, tip and copy flag.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExtraInfoItemModel(
    var title: String?,
    var desc: String?,
    var tip: String?,
    var copyFlag: Int?
) : Parcelable {
    /**
     * Body properties are skipped by Parcelize and left out of equals/copy, so an unparceled
     * instance has both flags false.
     */
    @IgnoredOnParcel
    var isFirst: Boolean = false
    @IgnoredOnParcel
    var isLast: Boolean = false
}
