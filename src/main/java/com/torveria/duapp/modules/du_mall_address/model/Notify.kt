/*
 * Parcelable notice with optional tips, title and content; hideViewDetails defaults to false, not
 * null.
 */
package com.torveria.duapp.modules.du_mall_address.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Notify(
    val tips: String? = null,
    val title: String? = null,
    val content: String? = null,
    val hideViewDetails: Boolean? = false
) : Parcelable
