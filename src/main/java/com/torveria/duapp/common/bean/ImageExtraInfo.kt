/*
 * Parcelable image extras: an integer isHdr value and an optional, mutable hdUrl.
 */
package com.torveria.duapp.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ImageExtraInfo(val isHdr: Int, var hdUrl: String? = null) : Parcelable
