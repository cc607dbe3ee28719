/*
 * Singleton no-argument callback; invoking it has no effect and returns Unit.
 */
package com.torveria.duapp.libs.seller_homes.common.api

internal object LoadResultObserve4 : () -> Unit {
    override fun invoke() = Unit
}
