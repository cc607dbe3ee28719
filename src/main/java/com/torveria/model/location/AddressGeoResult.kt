package com.torveria.model.location

/**
 * The position of an address, its administrative parts, and how reliable (1-10) and how precise
 * (the level) the match is.
 */
class AddressGeoResult {
    @JvmField
    var lat: Double = 0.0

    @JvmField
    var lng: Double = 0.0

    @JvmField
    var province: String? = null

    @JvmField
    var city: String? = null

    @JvmField
    var district: String? = null

    @JvmField
    var street: String? = null

    @JvmField
    var reliability: Int = 0

    @JvmField
    var level: Int = 0
}
