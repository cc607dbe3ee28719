/*
 * Address parts, codes, reference town and POI list, each possibly null.
 */
package com.torveria.duapp.common.helper.locationsearch.model

data class TCGeo2AddressResult(
    val address_component: TCAddressComponent?,
    val ad_info: TCAdInfo?,
    val address_reference: TCAddressReference?,
    val pois: List<TCPoiModel>?,
)
