/*
 * Parcelable holder for two nullable, mutable BankCardInfo lists, cards and installmentBanks.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreditCardModel(
    var cards: MutableList<BankCardInfo>? = null,
    var installmentBanks: MutableList<BankCardInfo>? = null
) : Parcelable
