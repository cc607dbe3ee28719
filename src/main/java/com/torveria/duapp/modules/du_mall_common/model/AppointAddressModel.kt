/*
 * Holds one address entry as a Parcelable value: contact name and mobile, region names with
 * matching codes, a full address string, title, subtitle and a display flag, all nullable.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel writing and reading from the constructor properties, so every
 * field must stay Parcelable-compatible.
 */
@Parcelize
data class AppointAddressModel(
    val title: String?,
    val addressId: Long?,
    val name: String?,
    val mobile: String?,
    val province: String?,
    val city: String?,
    val district: String?,
    val street: String?,
    val detail: String?,
    val completeAddress: String?,
    val provinceCode: String?,
    val cityCode: String?,
    val districtCode: String?,
    val streetCode: String?,
    val subTitle: String?,
    val displayed: Boolean?
) : Parcelable
