/*
 * Flattens an optional TCGeo2AddressResult into a GeoAddressResult. Province, city and district go
 * on the top level, while a nested AddressComponentModel gathers all address parts, both codes and
 * the reference town title. Each POI is converted by its own transform.
 */
package com.torveria.duapp.common.helper.locationsearch.model

import com.torveria.model.location.AddressComponentModel
import com.torveria.model.location.GeoAddressResult

data class TCGeo2AddressResultModel(
    override val status: Int,
    override val message: String?,
    val result: TCGeo2AddressResult?,
) : ITCTransformableModel<GeoAddressResult> {
    override fun transform(): GeoAddressResult {
        val geoResult = GeoAddressResult()
        // A null result returns the new GeoAddressResult with nothing set.
        result?.let { result ->
            val addressComponentModel = AddressComponentModel()
            result.address_component?.apply {
                geoResult.province = province
                geoResult.city = city
                geoResult.district = district

                addressComponentModel.nation = nation
                addressComponentModel.province = province
                addressComponentModel.city = city
                addressComponentModel.district = district
                addressComponentModel.street = street
            }
            result.ad_info?.apply {
                addressComponentModel.nation_code = nation_code
                addressComponentModel.city_code = city_code
            }
            result.address_reference?.apply {
                town?.let { addressComponentModel.town = it.title }
            }
            // Attached even when every source part was null, so only its own defaults remain.
            geoResult.addressComponent = addressComponentModel
            geoResult.pois = result.pois?.filterNotNull()
                ?.map { it.transform() }
                ?.let { if (it.isEmpty()) null else it }
        }
        return geoResult
    }
}
