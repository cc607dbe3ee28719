package com.torveria.duapp.modules.mall_seller.merchant.address.model

/**
 * @Description : 获取取货地址列表返回数据
 */
data class PickUpAddressListModel(
    val pageTitle: String?,
    val pickupAddressDTOList: List<PickUpAddressModel>?,
    val addNewAddressComponent: AddNewAddressModel?
)
