package com.torveria.model.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point in degrees of latitude and longitude.
 */
@Parcelize
data class LatLngModel(
    @JvmField var latitude: Double = 0.0,
    @JvmField var longitude: Double = 0.0
) : Parcelable {
    companion object {
        /** The point, or null when either value is not a finite degree in range. */
        @JvmStatic
        fun createOrNull(latitude: Double, longitude: Double): LatLngModel? {
            if (!latitude.isFinite() || !longitude.isFinite()) return null
            if (latitude < -90.0 || latitude > 90.0 || longitude < -180.0 || longitude > 180.0) return null
            return LatLngModel(latitude, longitude)
        }
    }
}
