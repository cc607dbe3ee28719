/*
 * Pairs each item kind with a distinct integer view type and a short text label.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class FsInstallmentOpenHawkItemViewTypeEnum(val viewType: Int, val desc: String) {
    HAWK(0, "hawk"),
    CARD_NO_INPUT(1, "cardNoInPut")
}
