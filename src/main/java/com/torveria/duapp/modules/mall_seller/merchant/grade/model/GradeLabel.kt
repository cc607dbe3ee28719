/*
 * Groups one grade's text, colour and URL strings; all six default to null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.model

data class GradeLabel(
    val gradeName: String? = null,
    val dataRuleTip: String? = null,
    val excitationTip: String? = null,
    val gradeBackUrl: String? = null,
    val textColorValue: String? = null,
    val iconUrl: String? = null
)
