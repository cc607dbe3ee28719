/*
 * Holds a parcelable set of nullable fields, each defaulting to null, and converts it into
 * CashLoanConsumerProcessStatusModel for code that uses that type.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CashLoanConsumerProcessStatusV1Model(
    val toPage: String? = null,
    val url: String? = null,
    val financeFloating: Boolean? = null,
    val processId: String? = null,
    val nodeId: String? = null,
    val creditNo: String? = null,
    val productCode: String? = null,
    val financeInfo: String? = null,
    val financeEntrance: String? = null,
    val backToWalletPage: Boolean? = null,
    val bizMode: String? = null,
) : Parcelable {

    /**
     * 映射到CashLoanConsumerProcessStatusModel实体类
     */
    fun mapToCashLoanConsumerProcessStatusModel(): CashLoanConsumerProcessStatusModel {
        // Only toPage, url and financeFloating carry over and processIdGiven is always true; the
        // other eight fields, processId among them, are dropped.
        return CashLoanConsumerProcessStatusModel(
            toPage,
            url,
            financeFloating,
            processIdGiven = true
        )
    }
}
