/*
 * Describes one selectable option with a label and option name, Parcelable for passing between
 * components.
 */
package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * selected is var and starts false, so it can be toggled in place.
 */
@Parcelize
data class SupriseGiftModel(
    val text: String? = null,       //标签名称
    val optionsName: String? = null,
    var selected: Boolean = false   //是否选中
) : Parcelable
