/*
 * Holds one parsed address: province, city, district and street, each with a code, then detail,
 * person, phonenum, text and log_id, all nullable and defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_address.model

data class BaiduAddressInfo(
    val province: String? = null,
    val provinceCode: String? = null,
    val city: String? = null,
    val cityCode: String? = null,
    val district: String? = null,
    val districtCode: String? = null,
    val street: String? = null,
    val streetCode: String? = null,
    var detail: String? = null,
    val person: String? = null,
    val phonenum: String? = null,
    val text: String? = null,
    val log_id:String? = null
) {
    /**
     * Prints all properties in declaration order; detail is the only var, so its printed value can
     * change after construction.
     */
    override fun toString(): String {
        return "BaiduAddressInfo(province=$province, provinceCode=$provinceCode, city=$city, " +
                "cityCode=$cityCode, district=$district, districtCode=$districtCode, street=$street, " +
                "streetCode=$streetCode, detail=$detail, person=$person, phonenum=$phonenum, " +
                "text=$text, log_id=$log_id)"
    }
}
