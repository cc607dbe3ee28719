/*
 * Holds the result of checking whether a push message belongs to the currently logged-in regular
 * account.
 */
package com.torveria.duapp.libs.seller_homes.home.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class CheckPushAccountResult(
    val isCurrentAccount: Boolean = false,// 判断推送消息是否是当前已登录常规账户需要推送的  (true-是   false-否)
    val tipMsg: String? = null,//提示文案
    val accountCode: String? = null//账户appCode
): Parcelable
