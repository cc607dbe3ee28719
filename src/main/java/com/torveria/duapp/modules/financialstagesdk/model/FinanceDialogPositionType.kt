/*
 * Names centre or bottom placement for a dialog by type string.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class FinanceDialogPositionType(val type: String, val desc: String) {
    POSITION_CENTER("CENTER", "居中"),
    POSITION_BOTTOM("BOTTOM", "底部")
}
