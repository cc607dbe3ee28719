/*
 * Parcelable toolbar settings: only tab must be passed; visibleFlag, which defaults to true, is
 * the only field that can change after construction.
 */
package com.torveria.duapp.modules.web.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ToolbarInfo(
    val theme: String? = null,
    val bgColor: String? = null,
    val bgImgUrl: String? = null,
    val tab: TabInfo?,
    val titleImgUrl: String? = null,
    var visibleFlag: Boolean? = true,
    val subscriber: Subscriber? = null
) : Parcelable
