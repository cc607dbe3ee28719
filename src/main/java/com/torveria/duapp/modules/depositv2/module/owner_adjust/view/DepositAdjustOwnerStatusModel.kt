/*
 * Holds optional state text and status description, both null by default.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

data class DepositAdjustOwnerStatusModel(
    val stateInfo: String? = null,
    val statusDesc: String? = null,
)
