/*
 * Every field is nullable and defaults to null, so it can be built from partial data; any field
 * left out stays null, so readers must handle null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.model

data class GradeInfoPageModel(
    val gradeRule: String? = null,
    val merchantId: String? = null,
    val merchantType: Int? = null,
    val grades: List<GradeItemModel>? = null,
    val growth: GrowthModel? = null,
    val gradeRuleAppExplain: String? = null,
    val relocatingTaskModel: RelocatingTaskModel? = null,
    val signInTaskModel: SignInTaskModel? = null
)
