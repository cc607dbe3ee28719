/*
 * Pairs a url with its shortUrl as a Parcelable value; both default to null.
 */
package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShortUrlModel(
    val url: String? = null,
    val shortUrl: String? = null//短链接
) : Parcelable {
}
