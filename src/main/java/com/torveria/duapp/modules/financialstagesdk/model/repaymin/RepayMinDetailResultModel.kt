/*
 * Parcelable model of a minimum-repayment detail result, holding loan and bill identifiers,
 * amounts stored as Long, fee records, refund figures and pre-repay button data. Each field
 * defaults to null, or false for preRepay, so a partial payload still builds an instance.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repaymin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so any type added here,
 * including the FeeRecordModel elements, must be one it can write.
 */
@Parcelize
data class RepayMinDetailResultModel(
    @JvmField val loanApplyNo: String? = null,
    val fundChannelCode: String? = null,
    val fundLoanApplyNo: String? = null,
    val bizIdentity: String? = null,
    val billMouth: String? = null,
    val billYear: String? = null,
    val productName: String? = null,
    val installmentTitle: String? = null,

    val totalRepayAmount: Long? = null,
    val billAmount: Long? = null,
    val convertibleDebtAmount: Long? = null,
    val minimumRepayAmount: Long? = null,
    val dayRatio: String? = null,
    val feeAmount: Long? = null,
    val minimumRepayTime: String? = null,
    val feeRecords: List<FeeRecordModel>? = null,

    val refundFeeAmount: Long? = null,
    val refundAmount: Long? = null,
    val statusTip: String? = null,
    val lastRepayDate: String? = null,
    val preRepay: Boolean = false,
    val preRepayBtnStr: String? = null,
    val lastId: String? = null,
    val detailDesc: String? = null,
) : Parcelable
