/*
 * Holds what is needed to show an entrance entry: whether to show it, three amounts, and the
 * texts, logo, auto pop-up info and target URL. Every field has a default, so a partial payload
 * still builds an instance.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PLoanEntranceInfo(
    val pCashShow: Boolean = false, // 是否显示入口
    val accountStatus: String? = null, // 账户状态
    val totalAmount: Long = 0, // 总金额
    val availableAmount: Long = 0, // 可用余额
    val highestCreditAmount: Long = 0, // 最高可用额度
    val creditAmountTitle: String? = null, // 额度展示文案
    val entranceTips: String? = null, // 入口标签展示文案
    val balanceTitle: String? = null, // 余额展示文案
    val yearRateTitle: String? = null, // 年化展示文案
    val couponTitle: String? = null, // 券展示文案
    val btnText: String? = null, // 按钮文案
    val walletTitle: String? = null, // 钱包标题
    val displayLogo: String? = null, // 展示logo
    val displayName: String? = null, // 展示名称
    val openIconText: String? = null, // 开通入口文案
    val openIconSubText: String? = null, // 开通入口副标题
    val autoPopUp: String? = null, // 自动弹窗信息
    val targetUrl: String? = null, // 跳转url
) : Parcelable
