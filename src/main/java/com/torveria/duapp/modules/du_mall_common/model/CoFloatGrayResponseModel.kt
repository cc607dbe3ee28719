/*
 * Parcelable response that holds a nullable support flag and three lists of integer type codes.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each list defaults to empty, so a missing list reads as empty rather than null.
 */
@Parcelize
data class CoFloatGrayResponseModel(
    /** 是否支持BIZ **/
    val bizSupport: Boolean? = null,
    /** 支持的交易方式 **/
    val supportTradeTypes: List<Int> = emptyList(),
    /** 海外购类型 **/
    val overseaBidTypes: List<Int> = emptyList(),
    /** 支持的出价类型 **/
    val supportBidTypes: List<Int> = emptyList(),
) : Parcelable
