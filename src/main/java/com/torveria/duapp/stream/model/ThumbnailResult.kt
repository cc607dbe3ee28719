/*
 * Stores a thumbnail's index and its left offset.
 */
package com.torveria.duapp.stream.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ThumbnailResult(
    var index: Int,
    var left: Float
) : Parcelable, Serializable {
    /**
     * Equal instances have equal index and left, so they hash alike.
     */
    override fun hashCode(): Int {
        return index * 31 + left.hashCode()
    }
}
