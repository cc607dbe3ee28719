/*
 * A Parcelable composer entry holding a node, a key and a float value; equality and hashing use
 * only id, so nodes sharing an id collapse in sets.
 */
package com.torveria.duapp.stream.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Parcelize
data class ComposerNode @JvmOverloads constructor(
    var id: Int,
    var node: String = "",
    var key: String = "",
    var value: Float = 0f
) : Parcelable, Serializable {
    override fun equals(other: Any?): Boolean {
        return other is ComposerNode && other.id == id
    }

    override fun hashCode(): Int {
        return id
    }
}
