/*
 * Bundles a pop flag, false by default, with a plain-text marketingCopy and a description,
 * parcelable for passing.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MarketingInfo(
    val pop: Boolean = false,
    val marketingCopy: String? = null,
    val desc: String? = null
) : Parcelable
