package com.torveria.duapp.modules.mall_seller.merchant.address.model

/**
 * @Description : 添加地址按钮配置信息
 */
data class AddNewAddressModel(
    val buttonText: String?,
    val redirectUrl: String?
)
