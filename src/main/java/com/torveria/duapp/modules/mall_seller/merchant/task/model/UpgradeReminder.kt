/*
 * Nullable holder for an upgrade tip and whether an upgrade applies.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

data class UpgradeReminder(
    val tips: String? = null,
    val upgrade: Boolean? = null
)
