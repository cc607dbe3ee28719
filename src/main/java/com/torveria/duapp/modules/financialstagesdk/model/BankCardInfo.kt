/*
 * Parcelable bank card record whose every field has a default, so it can be built with no
 * arguments; the two Int fields default to 0 and the rest to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BankCardInfo(
    val bankCardType: Int = 0,
    val bankCode: String? = null,
    val bankName: String? = null,
    val cardName: String? = null,
    val cardNo: String? = null,
    val endColor: String? = null,
    val cardId: String? = null,
    val mobile: String? = null,
    val startColor: String? = null,
    val name: String? = null,
    val certNo: String? = null,
    val bind: Int = 0
) : Parcelable {
    /**
     * Computed on each read and not a constructor property, so Parcelize does not write it; cardNo
     * "12345678" gives "5678", a shorter number is returned whole, and a null cardNo gives null.
     */
    val bankCardTailNum
        get() : String? {
            return cardNo?.takeLast(4)
        }
}
