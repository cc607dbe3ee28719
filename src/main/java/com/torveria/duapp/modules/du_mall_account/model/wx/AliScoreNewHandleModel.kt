/*
 * Adds an optional repayment bill, defaulting to null, to WxScoreSettingBaseModel.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

data class AliScoreNewHandleModel(
    val repayOrderData: AliScoreRepayOrderDataModel? = null
) : WxScoreSettingBaseModel()
