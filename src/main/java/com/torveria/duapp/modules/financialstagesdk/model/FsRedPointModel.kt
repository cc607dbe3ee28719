/*
 * Parcelable badge data in which only showable can change after construction.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FsRedPointModel(
    val image: String? = null,
    var showable: Boolean = false,
    val url: String? = null
) : Parcelable {
    /**
     * Mutates this instance, so every holder of it sees showable false.
     */
    fun forbid() {
        showable = false
    }
}
