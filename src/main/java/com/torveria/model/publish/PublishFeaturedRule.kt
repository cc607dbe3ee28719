/*
 * Parcelable pair of a nullable string k and an int v, defaulting to empty text and zero.
 */
package com.torveria.model.publish

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PublishFeaturedRule(
        val k: String? = "",
        val v: Int = 0
) : Parcelable
