package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 收银台异步请求接口信息
 */
@Parcelize
data class CashierAsynInfoModel(

    val supportPayMethods: List<PayMethod>? = null,


    ) : Parcelable
