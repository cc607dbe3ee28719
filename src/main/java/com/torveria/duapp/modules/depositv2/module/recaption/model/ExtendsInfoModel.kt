/*
 * Parcelable holder of one optional AddressRetrieveModel, null by default.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExtendsInfoModel(
    val mfsWarehouseAddress: AddressRetrieveModel? = null

) : Parcelable
