/*
 * Holds an optional URL, PCDNBusinessChannel and PCDNWorkMode, all null by default, parcelable via
 * Parcelize.
 */
package com.torveria.duapp.modules.router.service.pcdn

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PCDNConvertorConfig constructor(
    val url: String? = null,
    val bizChannel: PCDNBusinessChannel? = null,
    val workMode: PCDNWorkMode? = null,
) : Parcelable
