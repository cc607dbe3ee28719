/*
 * Wraps an optional WxScoreSettingModel as a WxScoreSettingBaseModel subtype, null by default.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

data class WxScoreCloseModel(
  val model: WxScoreSettingModel? = null
): WxScoreSettingBaseModel() {
}
