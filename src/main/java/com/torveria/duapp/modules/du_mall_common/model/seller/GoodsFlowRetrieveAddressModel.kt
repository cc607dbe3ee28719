/*
 * Parcelable pair of an address id and a serial number, both nullable and mutable.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoodsFlowRetrieveAddressModel(var addressId: Long?, var serialNumber: String?) :
    Parcelable
