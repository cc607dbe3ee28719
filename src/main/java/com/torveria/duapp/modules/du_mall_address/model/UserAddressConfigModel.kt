/*
 * Holds address form display settings and finds configured items by modular id.
 */
package com.torveria.duapp.modules.du_mall_address.model

data class UserAddressConfigModel(
    val tipInfo: TipInfo? = null,
    val regionDivider: Boolean? = null,
    //需要展示的项目
    val items: List<AddressConfigItem>? = null,
    val hideProvince: Boolean? = null,
    val hideCity: Boolean? = null,
    val hideDistrict: Boolean? = null,
) {
    fun findItem(modularId: String): AddressConfigItem? {
        // Null when items is null or no item matches; with duplicate ids the first match wins.
        return items?.find { modularId == it.modularId }
    }

    fun hasItem(modularId: String): Boolean {
        val find = findItem(modularId)
        return find != null
    }

    fun regionHasDivider(): Boolean {
        // A null regionDivider counts as no divider.
        return regionDivider == true
    }
}
