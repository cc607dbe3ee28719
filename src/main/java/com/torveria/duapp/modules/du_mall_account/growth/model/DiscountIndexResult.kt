/*
 * Index data for the discount page, with every field nullable.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

data class DiscountIndexResult(
    val units: DiscountUnitsModel? = null,
    val ruleUrl: String? = null,
    val pageName: String? = null
)
