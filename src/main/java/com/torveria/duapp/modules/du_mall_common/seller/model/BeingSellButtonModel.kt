/*
 * Parcelable state of a sell button. Its type, text, deadline and url can be reassigned after
 * creation, while params and commonFlag cannot.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeingSellButtonModel(
    var buttonType: Int?,
    var buttonDesc: String?,
    var deadline: Long?,
    var url: String?,
    val params: ButtonExtParams?,
    val commonFlag: Int
) : Parcelable
