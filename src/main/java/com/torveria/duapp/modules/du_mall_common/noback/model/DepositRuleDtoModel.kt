/*
 * Holds a deposit rule: a min and max price range, a value counted as a percentage or as an
 * amount, and its display texts. Parcelize lets it be written to a Parcel.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so it can be built with no arguments. Only the first seven fields are
 * var and can change after it is built.
 */
@Parcelize
data class DepositRuleDtoModel(
    /**取价区间 - 最小值
     */
    var min: Long = 0,
    /**取价区间 - 最大值
     */
    var max: Long = 0,
    /**当前是否是以百分比计算
     */
    var percent: Boolean? = null,
    /**当前取价说明
     */
    var comment: String? = null,
    /**保证金比例或金额
     */
    var value: Long = 0,
    /**无保证金时的说明文案
     */
    var commentWithoutDeposit: String? = null,
    /**保证金提示文案
     */
    var depositTips: String? = null,

    //气泡标题
    val bubbleTitle: String? = null,

    //气泡按钮文案
    val bubbleButton: String? = null,

    //是否取整
    val roundDown: Boolean? = null,

    //尾注文案
    val tail: String? = null,

    //尾注跳转链接
    val tailLinkUrl: String? = null,

    //履约保证金
    val performanceDeposit: Long = 0L,
) : Parcelable
