/*
 * Holds one parcelable address with names, region codes and a warehouse alias, every field
 * nullable.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Only completeAddress has a default of null, so every other field must be passed when
 * constructing.
 */
@Parcelize
data class AddressDTO(
	val addressId: Long?,
	val name: String?,
	val mobile: String?,
	val province: String?,
	val city: String?,
	val district: String?,
	val street: String?,
	val detail: String?,
	val completeAddress: String? = null,
	val provinceCode: String?,
	val cityCode: String?,
	val districtCode: String?,
	val streetCode: String?,
	val warehouseAddressAlias: String?
): Parcelable
