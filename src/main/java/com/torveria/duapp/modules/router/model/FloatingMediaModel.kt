/*
 * A parcelable holder for a mutable list of video models, which starts empty but may be set to
 * null.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FloatingMediaModel(
    var video: MutableList<FloatingVideoModel>? = mutableListOf()
) : Parcelable {
}
