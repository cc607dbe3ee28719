/*
 * Parcelable account and payment amounts as Long values defaulting to 0, text fields nullable, and
 * hasSVip false unless set.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel write and read code for each constructor property.
 */
@Parcelize
data class PayPositModel(
    val merchantId: String? = null,//商户号
    val accountType: String? = null,//账户类型
    val upperLimit: Long = 0,//总金额上限
    val lowestLimit: Long = 0,
    val balance: Long = 0,//账户余额
    val needPay: Long = 0,//应付金额
    val secured: Long = 0,//保证金金额
    val attention: String? = null,//注意事项
    val privilege: String? = null,//特权
    val available: Long = 0,//可用余额
    val hasSVip: Boolean = false

) : Parcelable
