/*
 * Checks whether an edited user address matches an order's address by comparing each field with
 * ==.
 */
package com.torveria.duapp.modules.du_mall_address.helper

import com.torveria.model.OrderAddressModel
import com.torveria.model.UsersAddressModel

/**
 * 相等比较
 */
object AddressEqualityHelper {
    /**
     * 判断两个地址内容是否相等
     */
    @JvmStatic
    fun isSameAddress(model: UsersAddressModel?, old: OrderAddressModel?): Boolean {
        // A null old address never counts as equal, even when model is null too.
        if (old == null) return false
        // When model is null, every model?. value is null, so the result is true only if every
        // compared field of old is null. The street text comes from getCompatAddress and is
        // compared with old.address.
        return model?.name == old.name &&
                model?.encryptMobile == old.encryptMobile &&
                model?.province == old.province &&
                model?.provinceCode == old.provinceCode &&
                model?.city == old.city &&
                model?.cityCode == old.cityCode &&
                model?.district == old.district &&
                model?.districtCode == old.districtCode &&
                model?.street == old.street &&
                model?.streetCode == old.streetCode &&
                model?.getCompatAddress() == old.address &&
                model?.zipCode == old.zipCode &&
                model?.email == old.email
    }
}
