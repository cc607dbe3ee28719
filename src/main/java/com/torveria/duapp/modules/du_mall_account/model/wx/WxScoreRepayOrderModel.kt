/*
 * Holds flags for staging, repay-order setup and card binding, plus a background image URL and
 * button and repay texts.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

/**
 * Every field is nullable; the flags default to false and the texts default to null.
 */
data class WxScoreRepayOrderModel(
    val isStageAvailable: Boolean? = false,
    val isSetedRepayOrder: Boolean? = false,
    val isSetedStageFirst: Boolean? = false,
    val bindCardFlag: Boolean? = false,
    val isStageOpened: Boolean? = false,
    val stageAdvBgImageUrl: String? = null,
    val setButtonTitle: String? = null,
    val repayTitle: String? = null,
    val repaySubTitle: String? = null,
    val repayDesc: String? = null
)
