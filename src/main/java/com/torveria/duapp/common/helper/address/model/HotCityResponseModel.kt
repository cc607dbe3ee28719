package com.torveria.duapp.common.helper.address.model

// 热门城市: a city offered on the root page, with its province
data class HotCityResponseModel(
    val province: String? = null,
    val provinceCode: String? = null,
    val city: String? = null,
    val cityCode: String? = null
)
