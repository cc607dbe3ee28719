package com.torveria.duapp.modules.financialstagesdk.model

/**
 * A district under a city, in the same shape as CityInfo less its sub districts.
 */
data class DistrictInfo(
    val code: String?,
    val name: String?,
    val parentCode: String? = "",
    val type: String? = ""
)
