/*
 * One Parcelable option inside a SkinConfigs list, with a chosen flag and a colour string.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SkinItemInfo(
    val key: String? = "",
    val title: String? = "",
    val isChosen: Boolean = false,
    val color: String? = ""
) : Parcelable
