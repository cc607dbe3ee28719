/*
 * Parcelable bundle of an optional URL, business channel and work mode, all null by default.
 */
package com.torveria.duapp.modules.rn.utils.pcdn

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PCDNConvertorConfig(
    val url: String? = null,
    val bizChannel: PCDNBusinessChannel? = null,
    val workMode: PCDNWorkMode? = null
) : Parcelable
