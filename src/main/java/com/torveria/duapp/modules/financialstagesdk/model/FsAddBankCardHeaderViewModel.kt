/*
 * Header data for adding a bank card; availableAmount is required.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class FsAddBankCardHeaderViewModel(
    val availableAmount: Long,
    val subTitle: String? = null,
    val title: String? = null
)
