/*
 * Singleton no-argument callback whose invocation does nothing and returns Unit.
 */
package com.torveria.duapp.libs.seller_homes.common.api

internal object LoadResultObserve1 : () -> Unit {
    override fun invoke() = Unit
}
