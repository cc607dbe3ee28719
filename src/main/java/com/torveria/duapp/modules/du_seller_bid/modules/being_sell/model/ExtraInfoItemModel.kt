/*
 * Parcelable holder for one titled info entry with description, tip and a copyFlag integer.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExtraInfoItemModel(
    var title: String?,
    var desc: String?,
    var tip: String?,
    var copyFlag: Int?
):Parcelable
