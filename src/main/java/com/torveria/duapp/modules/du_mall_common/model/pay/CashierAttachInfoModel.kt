/*
 * Holds optional cashier attachment data; every field is nullable and defaults to null, and
 * @Parcelize lets it travel as a Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable
import com.torveria.duapp.modules.financialstagesdk.model.OperationInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CashierAttachInfoModel(
    val cashierFoldGroup: String? = null,
    val strategyId: String? = null,
    val financeExtra: OperationInfo? = null,
    val productSkuIds: String? = null
) : Parcelable
