/*
 * Holds a receive address that can be passed between Android components as a Parcelable and copied
 * into either of two address models. Each conversion builds a new model and copies the same
 * thirteen address fields, and the user model also takes a bill number. changeTimes is copied by
 * neither. street and streetCode can only be set through the constructor.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import com.torveria.model.OrderAddressModel
import com.torveria.model.UsersAddressModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReceiveAddress(
    var address: String? = null,
    var newAddress: String? = null,
    var changeTimes: Int? = 0,
    var mobile: String? = null,
    var name: String? = null,
    var userAddressId: Long = 0,
    var province: String? = null,
    var provinceCode: String? = null,
    var city: String? = null,
    var cityCode: String? = null,
    var district: String? = null,
    var districtCode: String? = null,
    val street: String? = null,
    val streetCode: String? = null
) : Parcelable {
    fun toOrderAddressModel(): OrderAddressModel {
        return OrderAddressModel().apply {
            // Inside apply the receiver is the new model, so each source value must be qualified
            // with this@ReceiveAddress; a bare name would assign the model's property to itself.
            address = this@ReceiveAddress.address
            newAddress = this@ReceiveAddress.newAddress
            userAddressId = this@ReceiveAddress.userAddressId
            mobile = this@ReceiveAddress.mobile
            name = this@ReceiveAddress.name
            province = this@ReceiveAddress.province
            provinceCode = this@ReceiveAddress.provinceCode
            city = this@ReceiveAddress.city
            cityCode = this@ReceiveAddress.cityCode
            district = this@ReceiveAddress.district
            districtCode = this@ReceiveAddress.districtCode
            street = this@ReceiveAddress.street
            streetCode = this@ReceiveAddress.streetCode
        }
    }

    fun toUserAddressModel(billNo: String): UsersAddressModel {
        return UsersAddressModel().apply {
            // The parameter shadows the model's property inside apply, so the model's property
            // needs the explicit this.
            this.billNo = billNo
            address = this@ReceiveAddress.address
            newAddress = this@ReceiveAddress.newAddress
            userAddressId = this@ReceiveAddress.userAddressId
            mobile = this@ReceiveAddress.mobile
            name = this@ReceiveAddress.name
            province = this@ReceiveAddress.province
            provinceCode = this@ReceiveAddress.provinceCode
            city = this@ReceiveAddress.city
            cityCode = this@ReceiveAddress.cityCode
            district = this@ReceiveAddress.district
            districtCode = this@ReceiveAddress.districtCode
            street = this@ReceiveAddress.street
            streetCode = this@ReceiveAddress.streetCode
        }
    }
}
