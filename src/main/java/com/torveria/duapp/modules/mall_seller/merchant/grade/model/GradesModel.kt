/*
 * Carries a list of grades plus the rule explanation text.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.model

data class GradesModel(
        val grades: List<GradeItemModel>? = null, // 所有等级列表
        val gradeRuleAppExplain: String? = null //规则说明
)
