/*
 * Holds the optional source and target user names of an owner adjustment.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

data class DepositAdjustOwnerNameModel(
    val sourceUserName: String? = null,
    val targetUserName: String? = null,
)
