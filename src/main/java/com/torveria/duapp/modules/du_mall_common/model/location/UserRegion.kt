package com.torveria.duapp.modules.du_mall_common.model.location

/**
 * Region, country and province codes with names; isSelected is an Int defaulting to 0 and is the
 * only field that can be reassigned.
 */
data class UserRegion(
    val regionCode: String? = null,
    val regionName: String? = null,
    var isSelected: Int = 0,
    val countryCode: String? = null,
    val countryName: String? = null,
    val provinceCode: String? = null,
    val provinceName: String? = null,
)
