package com.torveria.duapp.common.helper.address.model

// 地址库配置
data class AddressOptionModel(
    val supportSearchCountryCodes: List<String>? = null, // 支持搜索的国家列表
    val extraAddressInfo: ExtraAddressInfoModel? = null // 额外的地址配置
)
