package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

/**
 * The new receiving address that DepositFacadeV2.changeSellerAddressByBizType sends as
 * "editAddressDtoRequest": the fields of the picked UsersAddressModel, in its order and under its
 * names; all null when no address was picked.
 */
data class DepositChangeAddressModel(
    val userAddressId: Long?,
    val name: String?,
    val mobile: String?,
    val shieldPhone: String?,
    val province: String?,
    val city: String?,
    val district: String?,
    val street: String?,
    val newAddress: String?,
    val provinceCode: String?,
    val cityCode: String?,
    val districtCode: String?,
    val streetCode: String?,
    val zipCode: String?
)
