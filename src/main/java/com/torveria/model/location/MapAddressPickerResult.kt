/*
 * Parcelable pairing of a picked POI with its optional address components.
 */
package com.torveria.model.location

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MapAddressPickerResult(val poiInfoModel: PoiInfoModel, val addressComponent: AddressComponentModel?) :
    Parcelable
