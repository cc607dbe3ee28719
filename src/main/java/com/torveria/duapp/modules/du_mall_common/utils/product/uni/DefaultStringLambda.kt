/*
 * Provides a private singleton function returning an empty string on each invoke.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.uni

private object DefaultStringLambda : () -> Any {
    override fun invoke(): Any = ""
}
