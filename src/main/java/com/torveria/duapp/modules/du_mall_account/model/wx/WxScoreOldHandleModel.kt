/*
 * WxScoreSettingBaseModel subtype wrapping an optional WxScoreSettingModel, null by default.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

data class WxScoreOldHandleModel constructor(
    val model: WxScoreSettingModel? = null
)  : WxScoreSettingBaseModel()
