/*
 * Parcelable holder that lets repayment request parameters, optional custom bank-card page
 * addresses and extension data travel between Android components.
 */
package com.torveria.duapp.modules.pay.repay.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to null, so any subset may be supplied.
 */
@Parcelize
data class FinanceLoanRepayH5Model(
    val reqParams: FinanceLoanRepayReqModel? = null, // 还款请求参数
    val addBankPage: String? = null, // 自定义添加银行卡页面地址
    val rebindBankPage: String? = null, // 自定义更换银行卡页面地址
    val jokeyType: String? = null,
    val paramsExt: FinanceLoanRepayExtModel? = null
) : Parcelable
