/*
 * Carries an alert's title, message, link spans and charge amount; bizType decides which alert
 * kind it is.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Ⅰ ：账户余额不足异常（BALANCE）；
 * Ⅱ：其他异常（EXCEPTION）；
 */
@Parcelize
data class JfValidateAlert(
    var title: String?,
    val errorMsg: String?,
    val bizType: String?,
    val links: List<LinksModel>?,
    val chargePriceAmount: Long?,

    ) : Parcelable {
    /**
     * Exact, case-sensitive string match, so a null bizType yields false here and below.
     */
    fun isBalanceAlert(): Boolean {
        return bizType == "BALANCE"
    }

    fun isExceptionAlert(): Boolean {
        return bizType == "EXCEPTION"
    }

}
