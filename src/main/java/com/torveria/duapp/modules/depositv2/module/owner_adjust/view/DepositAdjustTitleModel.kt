/*
 * Holds one optional total-count description string, null by default.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

data class DepositAdjustTitleModel(
    val totalNumDesc: String? = null,
)
