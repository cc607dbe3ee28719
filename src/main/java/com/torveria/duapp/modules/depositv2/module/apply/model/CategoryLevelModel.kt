/*
 * Pairs a first-level category code and name with a selection flag and its activity types.
 */
package com.torveria.duapp.modules.depositv2.module.apply.model

data class CategoryLevelModel(
    val categoryLevel1Code: String? = null,
    val categoryLevel1Name: String? = null,
    val selected: Boolean? = null,
    val activityTypeList: List<ActivityTypeModel>? = null
)
