package com.torveria.duapp.modules.mall_seller.merchant.address.model

/**
 * @Description : 取货地址数据
 */
data class PickUpAddressModel(
    val addressId: Long?, //地址 id
    val name: String?, //联系人
    val desensitizedMobile: String?, //脱敏后的手机号
    val plaintextMobile: String?, //明文手机号
    val completeAddress: String?, //全量地址
    val selected: Boolean
)
