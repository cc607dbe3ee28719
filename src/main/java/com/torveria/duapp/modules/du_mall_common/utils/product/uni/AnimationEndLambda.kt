/*
 * Holds a private no-argument function value whose body does nothing when invoked.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.uni

private val AnimationEndLambda: () -> Unit = {
}
