package com.torveria.model.location

/**
 * The result of a reverse geocoding: the region names, the address component and the places
 * nearby.
 */
class GeoAddressResult {
    @JvmField
    var province: String? = null

    @JvmField
    var city: String? = null

    @JvmField
    var district: String? = null

    @JvmField
    var addressComponent: AddressComponentModel? = null

    @JvmField
    var pois: List<PoiInfoModel>? = null
}
