/*
 * Parcelable wrapper pairing the list of logistics companies with the tips shown on top; both
 * default to null when absent.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LogisticsCompanyModel(
    val logisticsCompany: List<LogisticsCompany>? = null,
    /**
     * 顶部提示信息
     */
    val topTips :LogisticsCompanyContent? = null
):Parcelable
