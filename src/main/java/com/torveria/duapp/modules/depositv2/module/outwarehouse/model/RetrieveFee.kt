/*
 * Holds the text, amount, sign, name, tip and original price of one fee as a Parcelable data
 * class, so it can be passed between Android components.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RetrieveFee(
    var fee: String? = null,
    var feeAmount: Long = 0,
    var feeAmountV2: String? = null,
    var negative: Boolean = false, //是否是负数
    var name: String? = null,//费用名称
    var feeHex: String? = null,
    var sort: Int = 0,
    var showTips: Boolean = false,
    var tips: String? = null,//费用文案提示
    var originalPrice: String? = null, //费用原价
    val tipDialog: TipDialog?,
    val feeStateStr: String? = null,
) : Parcelable
