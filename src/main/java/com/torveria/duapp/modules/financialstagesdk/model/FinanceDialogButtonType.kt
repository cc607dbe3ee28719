/*
 * Tells a dialog's main button from its secondary buttons by type string.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class FinanceDialogButtonType(val type: String, val desc: String) {
    TYPE_MAIN("MAIN", "主按钮"),
    TYPE_BASIC("BASIC", "子按钮")
}
