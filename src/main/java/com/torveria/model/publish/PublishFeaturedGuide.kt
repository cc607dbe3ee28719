/*
 * Parcelable guide entry with a nullable title and a nullable, mutable list of item strings.
 */
package com.torveria.model.publish

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Title defaults to empty text when omitted; items has no default and must be passed.
 */
@Parcelize
data class PublishFeaturedGuide(
        val items: MutableList<String>?,
        val title: String? = ""
) : Parcelable
