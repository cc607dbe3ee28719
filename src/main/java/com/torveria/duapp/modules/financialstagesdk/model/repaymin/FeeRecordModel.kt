/*
 * Holds one fee record: id, date, fee amount and fee type, each defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repaymin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeeRecordModel(
    val id: String? = null,
    val date: String? = null,
    // 费用金额
    val feeAmount: Long? = null,
    // 费用类型
    val type: String? = null,
) : Parcelable
