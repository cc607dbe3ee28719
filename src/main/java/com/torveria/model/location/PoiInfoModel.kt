package com.torveria.model.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A place from a map search: its id, name, address, position and its distance in meters from the
 * search centre.
 */
@Parcelize
data class PoiInfoModel(
    @JvmField var uid: String? = null,
    @JvmField var title: String? = null,
    @JvmField var address: String? = null,
    @JvmField var lat: Double = 0.0,
    @JvmField var lng: Double = 0.0,
    @JvmField var latLng: LatLngModel? = null,
    @JvmField var distance: Double = 0.0
) : Parcelable
