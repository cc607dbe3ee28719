/*
 * Function object whose every call returns a new, empty mutable hash map with nullable values.
 */
package com.torveria.duapp.modules.du_mall_common.product_detail.interaction.processors

internal class PmInteractionDefaultProcessorData : () -> Any {
    override fun invoke(): Any = hashMapOf<Any, Any?>()
}
