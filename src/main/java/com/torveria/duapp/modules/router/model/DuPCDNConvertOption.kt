/*
 * Pairs an optional work mode with a rate as a parcelable value, defaulting to null and zero.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import com.torveria.duapp.modules.router.service.pcdn.PCDNWorkMode
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DuPCDNConvertOption(val mode: PCDNWorkMode? = null, val rate: Int = 0) : Parcelable
