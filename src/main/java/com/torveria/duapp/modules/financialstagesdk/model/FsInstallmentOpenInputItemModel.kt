/*
 * Optional title text paired with an optional integer height, both null by default.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class FsInstallmentOpenInputItemModel(
    val identifyHandTitle: String? = null,

    val height: Int? = null
)
