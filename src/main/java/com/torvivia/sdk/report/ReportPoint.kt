/*
 * Parcelable base for report items; extras is a lazily created map that is never written to a
 * Parcel.
 */
package com.torvivia.sdk.report

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
open class ReportPoint : Parcelable {
    @IgnoredOnParcel
    val extras: MutableMap<String, String> by lazy { mutableMapOf() }
}
