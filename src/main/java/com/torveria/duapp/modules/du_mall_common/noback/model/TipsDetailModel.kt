/*
 * A mutable, parcelable holder for tip settings: the show flag defaults to false, and the type,
 * content and both URLs default to null.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TipsDetailModel(
    var canShow: Boolean = false,
    var showType: Int? = null,
    var showContent: String? = null,
    var showUrl: String? = null,
    var jumpUrl: String? = null
) : Parcelable
