/*
 * WxScoreSettingBaseModel subtype with a mutable, nullable isNew flag, false by default.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

data class WxScoreNewQaBottomModel constructor(
    var isNew: Boolean? = false
)  : WxScoreSettingBaseModel()
