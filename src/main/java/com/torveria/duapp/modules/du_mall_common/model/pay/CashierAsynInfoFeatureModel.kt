package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 异步数据功能事项
 */
@Parcelize
data class CashierAsynInfoFeatureModel(
    val preConsultId: String? = null,

    val mktActType: String? = null,

    val discountContent: String? = null,

    val discountAmount: Long? = null,

    val prePayAction: String? = null,

    ) : Parcelable
