/*
 * Carries one parcelable selection of a SKU and quantity, which default to zero, with optional
 * fields that default to null.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BatchRetrieveSelectModel(
    var skuId: Long = 0,
    var quantity: Int = 0,
    var whInvNo: String? = null,
    var warehouseZoneCode: String? = null,
    var invStartDays: Int? = null,
    var invEndDays: Int? = null,
): Parcelable
