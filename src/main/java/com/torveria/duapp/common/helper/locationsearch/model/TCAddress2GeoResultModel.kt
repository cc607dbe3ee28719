/*
 * Wraps a status, a message and an optional TCAddress2GeoResult, and flattens that result into an
 * AddressGeoResult through transform. Coordinates, province-to-street parts, reliability and level
 * end up as flat fields.
 */
package com.torveria.duapp.common.helper.locationsearch.model

import com.torveria.model.location.AddressGeoResult

data class TCAddress2GeoResultModel(
    override val status: Int,
    override val message: String?,
    val result: TCAddress2GeoResult?,
) : ITCTransformableModel<AddressGeoResult> {
    override fun transform(): AddressGeoResult {
        return AddressGeoResult().apply {
            // With a null result, the new AddressGeoResult is returned untouched.
            result?.let { result ->
                lat = result.location?.lat ?: 0.0
                lng = result.location?.lng ?: 0.0
                result.address_components?.let { address_components ->
                    province = address_components.province
                    city = address_components.city
                    district = address_components.district
                    street = address_components.street
                }
                reliability = result.reliability
                level = result.level
            }
        }
    }
}
