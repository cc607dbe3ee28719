/*
 * Describes one share gift option for passing through Parcelable; every field except selected may
 * be null.
 */
package com.torveria.duapp.modules.du_mall_address.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareGift(
    val title: String?,
    val tags: List<String>?,
    val icon: String?,
    val optionsName: String?,
    val selected: Boolean
) : Parcelable
