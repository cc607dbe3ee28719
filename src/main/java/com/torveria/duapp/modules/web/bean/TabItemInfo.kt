/*
 * Parcelable tab entry: type and url must be passed explicitly, while the other fields default to
 * null; isSelected and url remain mutable after construction.
 */
package com.torveria.duapp.modules.web.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TabItemInfo(

    val search: Search? = null,
    val selectedDefault: String? = null,
    val share: Share? = null,
    val title: String? = null,
    val type: String?,
    val pageId: String? = null,
    var isSelected: Boolean? = false,
    var url: String?
) : Parcelable
