/*
 * Parcelable option group: a keyed, titled list of SkinItemInfo entries, with flags for writing
 * and multiple choice.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SkinConfigs(
    val key: String? = "",
    val title: String? = "",
    val isWrite: Boolean = false,
    val isMultipleOpt: Boolean = false,
    val list: ArrayList<SkinItemInfo>? = arrayListOf()
) : Parcelable
