package com.torveria.duapp.modules.mall_seller.merchant.grade.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 商家签到任务：签到规则、按钮、是否已签到及 7 天签到格
 */
@Parcelize
data class SignInTaskModel(
    val alreadySignIn: Boolean = false,
    val signInButtonText: String? = null,
    val taskTimeDesc: String? = null,
    val signRule: SignRuleModel? = null,
    val signInInfoList: List<SignInTaskInfoList>? = null,
) : Parcelable

/**
 * 签到规则：规则提示及其弹窗标题、内容
 */
@Parcelize
data class SignRuleModel(
    val tips: String? = null,
    val popupTitle: String? = null,
    val popupText: String? = null,
) : Parcelable

/**
 * 一天的签到格：奖励图标与文案，backgroundColor 为连线颜色
 */
@Parcelize
data class SignInTaskInfoList(
    val iconUrl: String? = null,
    val redPaperAmountDesc: String? = null,
    val withCoupon: Boolean = false,
    val backgroundColor: String? = null,
    val dateDesc: SignInDateDesc? = null,
) : Parcelable

/**
 * 签到格下方的日期文案
 */
@Parcelize
data class SignInDateDesc(
    val descText: String? = null,
) : Parcelable
