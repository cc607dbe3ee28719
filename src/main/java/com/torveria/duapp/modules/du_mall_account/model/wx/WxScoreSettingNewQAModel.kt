/*
 * A nullable question-and-answer pair, usable wherever WxScoreSettingBaseModel is expected.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

data class WxScoreSettingNewQAModel(
    val question: String? = null,
    val answer: String? = null,
) : WxScoreSettingBaseModel()
