/*
 * A Parcelable form of a user's address for retrieval, with a check-tip text and a
 * platform-address flag set after construction. toCommonAddress turns it into the shared
 * UsersAddressModel for code that expects that type.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable
import com.torveria.model.UsersAddressModel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so after unparcelling addressCheckTips is
 * null again and isDeWuAddress is false again.
 */
@Parcelize
data class AddressRetrieveModel(
    var userAddressId: Long,
    var address: String?,
    var newAddress: String?,
    var mobile: String?,
    var name: String?,
    var province: String?,
    var city: String?,
    var district: String?,
    var street: String?,
    var addressSourceType: Int,
    var changeTimes: Int
) : Parcelable {
    // 地址校验提示
    var addressCheckTips: String? = null

    // 当前地址是否是平台地址
    var isDeWuAddress = false
    /**
     * A new UsersAddressModel is built on each call; addressSourceType, changeTimes and
     * addressCheckTips are not copied.
     */
    fun toCommonAddress(): UsersAddressModel {
        val usersAddressModel = UsersAddressModel()
        usersAddressModel.userAddressId = userAddressId
        usersAddressModel.address = address
        usersAddressModel.newAddress = newAddress
        usersAddressModel.mobile = mobile
        usersAddressModel.name = name
        usersAddressModel.province = province
        usersAddressModel.city = city
        usersAddressModel.district = district
        usersAddressModel.street = street
        // The target keeps the flag as an Int, so true becomes 1 and false becomes 0.
        usersAddressModel.isDeWuAddress = if (isDeWuAddress) 1 else 0
        return usersAddressModel
    }
}
