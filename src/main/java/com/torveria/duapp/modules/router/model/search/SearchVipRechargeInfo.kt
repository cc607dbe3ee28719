/*
 * Parcelable search recharge data: a nullable link, a default mobile value and a list of recharge
 * items.
 */
package com.torveria.duapp.modules.router.model.search

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchVipRechargeInfo(
    val rechargeUrl: String?,
    val defaultMobile: String?,
    val vipRecharge: List<SearchVipRechargeItem>?
) : Parcelable
