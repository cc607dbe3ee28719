/*
 * Immutable holder for four optional strings, each null unless given.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class FsInstallmentOpenHawkItemModel(
    val type: String? = null,

    val path: String? = null,

    val appid: String? = null,

    val extData: String? = null
)
