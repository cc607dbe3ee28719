/*
 * Adds an optional repay-order model, null by default, to the shared settings base model.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

data class WxScorePaySettingModel(
    val setRepayOrder: WxScoreRepayOrderModel? = null
) : WxScoreSettingBaseModel()
