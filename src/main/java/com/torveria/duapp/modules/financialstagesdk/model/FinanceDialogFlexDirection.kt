/*
 * Names row or column layout for dialog content by direction string.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class FinanceDialogFlexDirection(val direction: String, val desc: String) {
    DIRECTION_ROW("ROW", "横向"),
    DIRECTION_COLUMN("COLUMN", "纵向")
}
