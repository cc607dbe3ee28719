/*
 * Parcelable event whose only value is the previous page source name, which may be null.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MallFloatingVideoPlayingEvent(
    val prePageSourceName: String? = null
) : Parcelable
