package com.torveria.model.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The administrative parts of a reverse-geocoded address, with the nation and city codes.
 */
@Parcelize
data class AddressComponentModel(
    @JvmField var nation: String? = null,
    @JvmField var nation_code: String? = null,
    @JvmField var province: String? = null,
    @JvmField var city: String? = null,
    @JvmField var city_code: String? = null,
    @JvmField var district: String? = null,
    @JvmField var town: String? = null,
    @JvmField var street: String? = null
) : Parcelable
