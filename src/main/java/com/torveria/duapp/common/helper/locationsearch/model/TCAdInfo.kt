/*
 * Nation and city codes, both nullable, copied into AddressComponentModel by
 * TCGeo2AddressResultModel.
 */
package com.torveria.duapp.common.helper.locationsearch.model

data class TCAdInfo(
    val nation_code: String?,
    val city_code: String?,
)
