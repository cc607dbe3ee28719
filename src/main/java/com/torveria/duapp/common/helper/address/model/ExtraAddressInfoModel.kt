package com.torveria.duapp.common.helper.address.model

// 额外的地址配置: the province, city and district to show when the path has none of its own
data class ExtraAddressInfoModel(
    val province: String? = null,
    val provinceCode: String? = null,
    val city: String? = null,
    val cityCode: String? = null,
    val district: String? = null,
    val districtCode: String? = null
)
