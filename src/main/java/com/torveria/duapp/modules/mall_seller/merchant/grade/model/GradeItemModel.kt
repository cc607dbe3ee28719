/*
 * One grade entry; every property is nullable and defaults to null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.model

data class GradeItemModel(
    val merchantId: String? = null,
    val merchantType: String? = null,
    val gradeLevel: Int? = null,
    val gradeName: String? = null,
    val currLevelStatus: Int? = null,
    val gradeLabel: GradeLabel? = null,
    val right: GradeRights? = null,
    val backGradientColorArray: List<String>? = null
) {
    /**
     * A null status or any status but 1, such as 2, gives false.
     */
    fun isCurrentGrade(): Boolean {
        return currLevelStatus == 1
    }
}
