/*
 * Declares a private no-argument function class; calling invoke throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.uni

private class AnimationTypesLambda : () -> Any {
    override fun invoke(): Any = throw NullPointerException()
}
