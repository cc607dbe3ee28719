package com.torveria.model.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a post was written: the place's address and its coordinates.
 */
@Parcelize
data class PositionModel(
    @JvmField var address: String? = null,
    @JvmField var lat: Double = 0.0,
    @JvmField var lng: Double = 0.0
) : Parcelable
