/*
 * Maps string keys to per-module interaction results.
 */
package com.torveria.duapp.modules.du_mall_common.product_detail.interaction.model

data class PmInteractionResult(
    val modules: Map<String, PmInteractionModuleResult>
)
