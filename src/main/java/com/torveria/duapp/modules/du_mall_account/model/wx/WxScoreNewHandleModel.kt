/*
 * WxScoreSettingBaseModel subtype carrying optional repay order data, null by default.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

data class WxScoreNewHandleModel constructor(
    val setRepayOrderData: WxScoreRepayOrderDataModel? = null
) : WxScoreSettingBaseModel()
