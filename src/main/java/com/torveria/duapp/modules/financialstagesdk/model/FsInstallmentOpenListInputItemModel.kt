/*
 * Wraps a single optional FsInstallmentOpenHawkItemModel, null by default.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class FsInstallmentOpenListInputItemModel(
    val data: FsInstallmentOpenHawkItemModel? = null
)
