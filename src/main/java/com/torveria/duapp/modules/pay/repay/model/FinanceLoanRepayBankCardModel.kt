package com.torveria.duapp.modules.pay.repay.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.pay.R
import kotlinx.android.parcel.Parcelize

/**
 * A bank card that a finance loan repayment can be paid with, as the repay cashier returns it.
 * cardType 2 is a credit card, any other value a debit card.
 */
@Parcelize
data class FinanceLoanRepayBankCardModel(
    val cardId: String? = null,
    val cardNo: String? = null,
    val bankName: String? = null,
    val cardType: Int? = 1,
    val icon: String? = null
) : Parcelable {

    fun fullBankCardName(): String {
        if (cardType == 2) {
            return "$bankName${getStringRes(R.string.du_mall_card_credit_card)}"
        }
        return "$bankName${getStringRes(R.string.du_mall_card_debit_card)}"
    }
}
