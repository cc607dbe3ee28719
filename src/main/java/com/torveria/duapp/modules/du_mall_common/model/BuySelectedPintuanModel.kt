/*
 * Parcelable group-buy selection nested in BuyLayerTransInfoModel; its only field may be null.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BuySelectedPintuanModel(
    val pintuanId: String? = null, //拼团id
) : Parcelable
