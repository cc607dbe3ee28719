/*
 * Parcelable holder for an optional BankCardInfo list, which defaults to null.
 */
package com.torveria.duapp.modules.pay.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CashierCreditCardListModel(
    val creditSupportBankLists: List<BankCardInfo>? = null
): Parcelable
