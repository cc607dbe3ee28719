/*
 * Parcelable set of repayment request parameters in which every property is nullable and defaults
 * to null.
 */
package com.torveria.duapp.modules.pay.repay.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FinanceLoanRepayReqModel(
    val productCode: String? = null, //产品code
    val trialFlowNo: String? = null,
    val supportAlipay: Boolean? = null,//支付宝渠道是否支持
    val loanTransNo: String? = null,//借款申请单号
    val repaymentChannel: String? = null,//还款渠道
    val repayType: String? = null, //还款类型
    val channelCode: String? = null,//渠道code
    var repayCardId: String? = null,
    var methodCode: String? = null//收单id
) : Parcelable
