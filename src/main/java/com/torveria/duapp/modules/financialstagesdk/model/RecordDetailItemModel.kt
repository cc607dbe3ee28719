/*
 * Pairs a left and a right FloorItem; either may be null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class RecordDetailItemModel(
    val leftTitle: FloorItem? = null,
    val rightTitle: FloorItem? = null,
)
