/*
 * Open, Parcelable wrapper for one nullable url, the element type of LivePhoto.urls.
 */
package com.torveria.duapp.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
open class LivePhotoUrl(var url: String? = null) : Parcelable
