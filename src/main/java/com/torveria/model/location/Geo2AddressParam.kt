package com.torveria.model.location

/**
 * 逆地址解析
 */
class Geo2AddressParam : BaseDuSearchParam() {
    @JvmField
    var latitude: Double = 0.0

    @JvmField
    var longitude: Double = 0.0

    override fun buildQueryMap(urlEncode: Boolean): Map<String, Any> {
        val mapOf = mutableMapOf<String, Any?>()
        // The point is sent as lat,lng, e.g. 31.2,121.5, with the nearby places.
        mapOf["location"] = "$latitude,$longitude"
        mapOf["get_poi"] = 1
        return safeMapOf(mapOf)
    }
}
