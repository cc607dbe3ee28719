/*
 * Parcelable holder for a bank card count.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * cardsCnt stays mutable after construction.
 */
@Parcelize
class BankCardsPayInfo(var cardsCnt: Int) : Parcelable
