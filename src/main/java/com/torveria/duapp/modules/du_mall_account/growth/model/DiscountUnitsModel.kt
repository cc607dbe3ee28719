/*
 * Wraps a single resource unit, which stays null when none is given.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

data class DiscountUnitsModel(
    val resourceUnit: DiscountResourceUnitModel? = null,
)
