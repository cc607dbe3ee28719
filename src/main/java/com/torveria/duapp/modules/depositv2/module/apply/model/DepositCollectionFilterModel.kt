/*
 * Wraps an optional list of first-level categories for filtering collections.
 */
package com.torveria.duapp.modules.depositv2.module.apply.model

data class DepositCollectionFilterModel(
    val categoryLevel1List: List<CategoryLevelModel>? = null
)
