package com.torveria.duapp.common.helper.address

/**
 * Hears the area chosen in the address dialog: names and codes of province, city, district and
 * street (empty when not chosen). A page implements either form; the dialog calls
 * onAddressSelected, which hands the area on to onAddressChanged unless overridden.
 */
interface AddressSelectCallback {
    fun onAddressSelected(
        province: String?, provinceCode: String?, city: String?, cityCode: String?,
        district: String?, districtCode: String?, street: String?, streetCode: String?
    ) = onAddressChanged(province, provinceCode, city, cityCode, district, districtCode, street, streetCode)

    fun onAddressChanged(
        province: String?, provinceCode: String?, city: String?, cityCode: String?,
        district: String?, districtCode: String?, street: String?, streetCode: String?
    ) {
    }
}
