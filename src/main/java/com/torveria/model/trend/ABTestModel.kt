/*
 * Parcelable name/value string pair that can be passed in a Bundle or Intent.
 */
package com.torveria.model.trend

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ABTestModel(val name:String, val value:String): Parcelable {
}
