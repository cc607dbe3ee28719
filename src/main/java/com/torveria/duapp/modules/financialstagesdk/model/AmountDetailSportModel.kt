/*
 * Holds available and total credit, an enable flag and optional text for the disabled case, as an
 * ApplyListItem.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

data class AmountDetailSportModel(
    val disableDesc: String? = null,
    val availableCredit: Long,
    val totalCredit: Long,
    val enable: Boolean,
): ApplyListItem {
    /**
     * It is declared in the body, so equals, hashCode and copy ignore it; it starts true.
     */
    var showAnimation: Boolean = true
}
