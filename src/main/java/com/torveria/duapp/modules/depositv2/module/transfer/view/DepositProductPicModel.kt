/*
 * Holds one optional picture URL, null by default.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

data class DepositProductPicModel(
    val picUrl: String? = null
)
