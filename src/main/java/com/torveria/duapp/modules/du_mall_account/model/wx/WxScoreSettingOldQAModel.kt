/*
 * A question-and-answer pair whose isNew flag, unlike its text, can change after construction.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

data class WxScoreSettingOldQAModel(
    val question: String? = null,
    val answer: String? = null,
    var isNew: Boolean? = false
) : WxScoreSettingBaseModel()
