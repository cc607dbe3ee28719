/*
 * Joins region names and street details into one address string, leaving out regions flagged
 * hidden.
 */
package com.torveria.duapp.modules.du_mall_address.helper

import com.torveria.model.UsersAddressModel

/**
 * 格式化地址
 */
object AddressFormatHelper {

    /**
     * 补齐完整地址
     */
    @JvmStatic
    fun buildFullAddress(model: UsersAddressModel): String {
        val sb = StringBuilder()
        // A hide flag that is null or false keeps its part. Null names add nothing, and no
        // separators are inserted.
        if (model.hideProvince != true) {
            sb.append(model.province ?: "")
        }
        if (model.hideCity != true) {
            sb.append(model.city ?: "")
        }
        if (model.hideDistrict != true) {
            sb.append(model.district ?: "")
        }
        sb.append(model.street ?: "")
        sb.append(model.newAddress ?: "")
        return sb.toString()
    }
}
