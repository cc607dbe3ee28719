/*
 * Parcelable record of the chosen payment method, nested in BuyLayerTransInfoModel.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * methodCode has no default, so it must always be given.
 */
@Parcelize
data class BuySelectedPayMethodModel(
    val methodCode: String, //支付方式code
    val methodName: String? = null, //支付方式名称
) : Parcelable
