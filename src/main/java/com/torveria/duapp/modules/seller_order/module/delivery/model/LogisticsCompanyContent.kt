/*
 * Parcelable text for the logistics screen: a tip message plus a discount rule title and
 * description, each nullable and defaulting to null.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LogisticsCompanyContent(
    /**
     * 提示内容
     */
    val content:String? = null,
    /**
     * 优惠规则标题
     */
    val discountRuleTitle:String? = null,
    /**
     * 优惠规则说明
     */
    val discountRuleDesc:String? = null,
):Parcelable
