/*
 * Parcelable tab setup: an optional ArrayList of TabItemInfo plus an optional selected color
 * string that defaults to null.
 */
package com.torveria.duapp.modules.web.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TabInfo(
    val item: ArrayList<TabItemInfo>?,
    val selectedColor: String? = null
) : Parcelable
