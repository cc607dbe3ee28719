/*
 * Holds a single count result for one interaction module.
 */
package com.torveria.duapp.modules.du_mall_common.product_detail.interaction.model

data class PmInteractionModuleResult(
    val count: Int
)
