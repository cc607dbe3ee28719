/*
 * Parcelable button with an optional name and a countdown in seconds that defaults to 0.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ButtonModel(
    val btnName: String? = null,
    val countdownSec: Int = 0,
) : Parcelable
