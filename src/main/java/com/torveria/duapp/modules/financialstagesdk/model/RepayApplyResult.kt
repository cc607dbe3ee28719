/*
 * Parcelable result of a repayment apply request: receipt number, card holder details and optional
 * verification method codes.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates writeToParcel and the CREATOR from the primary constructor properties.
 */
@Parcelize
class RepayApplyResult(
    // 验证回执号
    val repayApplyNo: String?,
    // null/空（判断后端是否返回）：查询成功
    // true：查询失败，不允许切换银行卡
    // fasle:查询失败，允许切换银行卡
    val promptType: Boolean?,
    val name: String?,
    val certNo: String?,
    val cardNo: String?,
    val mobileNo: String?,
    val optionalVerifyMethod: List<Int>?
) : Parcelable
