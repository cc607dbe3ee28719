/*
 * Mutable holder for a location: names and codes from country down to street, a full address, and
 * coordinates that default to 0.0.
 */
package com.torveria.duapp.modules.du_mall_common.model.location

data class LbsInfo(
    var country: String? = null,
    var province: String? = null,
    var provinceCode: String? = null,
    var city: String? = null,
    var cityCode: String? = null,
    var district: String? = null,
    var districtCode: String? = null,
    var street: String? = null,
    var streetCode: String? = null,
    var address: String? = null,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
)
