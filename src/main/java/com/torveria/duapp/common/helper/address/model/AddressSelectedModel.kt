/*
 * Carries a chosen address as a name and code for each level from country down to street, and is
 * Parcelable so it can travel in Android bundles and intents; only the street fields can be
 * changed after construction.
 */
package com.torveria.duapp.common.helper.address.model

import android.os.Parcelable
import android.text.TextUtils
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddressSelectedModel(
    /**
     * 省名称
     */
    val province: String? = null,
    /**
     * 省code
     */
    val provinceCode: String? = null,
    /**
     * 城市名称
     */
    val city: String? = null,
    /**
     * 城市code
     */
    val cityCode: String? = null,
    /**
     * 区域名称
     */
    val district: String? = null,
    /**
     * 区域code
     */
    val districtCode: String? = null,
    /**
     * 街道名称
     */
    var street: String? = null,
    /**
     * 街道code
     */
    var streetCode: String? = null,
    /**
     * 国家
     */
    val country: String? = null,
    /**
     * 国家code
     */
    val countryCode: String? = null
) : Parcelable {
    /**
     * 地址是否有效
     *
     * @return 是否有效
     */
    fun verify(): Boolean {
        // Valid only when province, city and district are each non-empty and not the literal
        // "Unknown"; street and country are not checked, so a city of "Unknown" fails.
        return (!TextUtils.isEmpty(province) && "Unknown" != province
                && !TextUtils.isEmpty(city) && "Unknown" != city
                && !TextUtils.isEmpty(district) && "Unknown" != district)
    }
}
