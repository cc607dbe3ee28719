/*
 * Carries a cash loan account's amounts, status and display texts; only the three Long amounts
 * have no defaults, so every caller must pass them.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CashLoanInfo(
    val creditAmountTitle: String? = null,   //可贷金额展示文字标题
    val highestCreditAmount: Long, //账户额度
    val availableAmount: Long,     //可借额度
    val totalAmount: Long,     //总额度
    val btnText: String? = null,      //按钮提示文字
    val accountStatus: String? = null,//账户状态
    val balanceTitle: String? = null,//余额标题
    val yearRateTitle: String? = null,//年化利率标题
    val couponTitle: String? = null,//优惠券标题
    val displayLogo: String? = null,//icon
    val displayName: String? = null,//产品名称
    val openIconText: String? = null,//开启按钮文字
    val openIconSubText: String? = null,//开启按钮副文字
    val autoPopUp: Boolean = false,//是否自动弹出
    val financeInfo: String? = null, //金融信息
) : Parcelable
