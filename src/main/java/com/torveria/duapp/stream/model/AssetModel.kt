/*
 * A Parcelable and Serializable asset record whose equality and hash use only path, so entries
 * with different times still compare equal.
 */
package com.torveria.duapp.stream.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Parcelize
data class AssetModel @JvmOverloads constructor(
    val path: String,
    val startTime: Int,
    val endTime: Int,
    val duration: Int
) : Parcelable, Serializable {

    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is AssetModel && other.path == path
    }
}
