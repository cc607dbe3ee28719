/*
 * Holds one fee line: its name, original and actual amount and rate, display and sign flags stored
 * as Int, type, description and two percentage values.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeeItemModel(
    var feeTitle: String? = null,// 费用名称
    var originalFee: Long? = null,// 费用原始金额
    var actualFee: Long? = null,// 费用实收金额
    var originalRate: Int? = null,// 费用原始费率
    var actualRate: Int? = null,// 费用实收费率
    var isShowRate: Int = 0,// 是否展示费率
    var hasSymbol: Int? = null, // 是否有正负符号
    var isPlus: Int? = null, //是否需要＋符号
    var expenseType: Int = 0,//费用类型
    var expenseDesc: String? = null,//费用明细
    var salePercent: Long? = null,//售价百分比
    var activityPercent: Int? = null,//活动折扣占比
    val feeText: String? = null, // 费项文案
) : Parcelable
