/*
 * Parcelable holder for one instalment plan's fee breakdown, where fqNum is the instalment count
 * and most amounts are strings.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EPAIRateModel(
    val monHandleFee :String? = null,// 每月手续费
    val lessHandleFee :Float?,
    val fqNum :Int,//分期期数
    val totalRepayFee :String? = null,// 分期费用
    val totalBaseFee :String? = null,// 本金
    val monPay :String? = null,// 每月应还
    val skuId: String? = null,
    val baseFee : String? = null,// 每期本金
    val yearRatio :String? = null,// 年费率
    val totalServiceFee: String? = null,// 总服务费
    val tag :String? = null,
    var handleFeeRatio :String? = null// 手续费比例
    ) : Parcelable
