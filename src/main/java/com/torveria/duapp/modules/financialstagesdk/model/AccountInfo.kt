/*
 * Immutable value holding an account's available assets, total asset and integer status.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class AccountInfo(
    val availableAssets: Int,
    val status: Int,
    val totalAsset: Int
)
