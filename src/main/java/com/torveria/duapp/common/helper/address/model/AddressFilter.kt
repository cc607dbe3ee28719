/*
 * Holds one address selection as name and code pairs from country down to street, plus a tab code
 * and an overseas flag.
 */
package com.torveria.duapp.common.helper.address.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so an empty filter is valid, and Parcelize generates the Parcelable
 * code that Bundles need.
 */
@Parcelize
data class AddressFilter(
    // 国家
    var country: String? = null,
    // 国家code
    var countryCode: String? = null,
    // 省
    var province: String? = null,
    // 省code
    var provinceCode: String? = null,
    // 市
    var city: String? = null,
    var cityCode: String? = null,
    // 区县
    var district: String? = null,
    // 区县code
    var districtCode: String? = null,
    // 街道
    var street: String? = null,
    var streetCode: String? = null,

    var tabCode: Int? = null,

    var needOverseasAddress: Boolean = false,
) : Parcelable
