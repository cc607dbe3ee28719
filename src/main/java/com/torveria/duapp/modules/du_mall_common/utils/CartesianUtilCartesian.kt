/*
 * Casts any value to a List whose element type is unchecked.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class CartesianUtilCartesian : (Any?) -> List<*> {
    override fun invoke(value: Any?): List<*> {
        // Non-list input throws here; elements are not type-checked until they are read.
        return value as List<*>
    }
}
