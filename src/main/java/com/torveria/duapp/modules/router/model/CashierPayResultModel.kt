package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 收银台支付结果数据
 */
@Parcelize
data class CashierPayResultModel(
    var methodCode: String? = null,
    var resultCode: Int? = null,
    var action: String? = null,
    var msg: String? = null
) : Parcelable
