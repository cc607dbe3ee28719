/*
 * Describes one installment option: its term, ratio, display texts, minimum pay amount and channel
 * code, all nullable strings.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

data class WxScorePayTypeInstallmentItemModel(
    val term: String? = null,
    val ratio: String? = null,
    val ratioDesc: String? = null,
    val termDesc: String? = null,
    val minPayAmount: String? = null,
    var isSelected: Boolean? = false, //前端选中
    val channelCode: String? = null,
    var needSelectedTerm: Boolean? = false//是否需要选择期数
)
