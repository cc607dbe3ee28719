/*
 * Declares a private no-argument function class whose invoke throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.uni

private class UpdateLambda : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
