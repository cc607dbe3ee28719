/*
 * Parcelable refresh icon, refresh text and favorite guide, all optional and defaulting to null.
 */
package com.torveria.duapp.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MallTabInitModel(
    val refreshIcon: String? = null,
    val refreshText: String? = null,
    val favoriteGuide: FavoriteGuide? = null
) : Parcelable
