/*
 * Address parts, location and title, with non-null integer reliability and level scores.
 */
package com.torveria.duapp.common.helper.locationsearch.model

data class TCAddress2GeoResult(
    val title: String?,
    val location: TCLatLng?,
    val address_components: TCAddressComponent?,
    /**
     * 可信度参考
     */
    val reliability: Int,
    /**
     * 精确度参考
     */
    val level: Int,
)
