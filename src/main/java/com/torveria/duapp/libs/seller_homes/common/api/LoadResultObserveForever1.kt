/*
 * Singleton no-argument callback that performs no work when invoked.
 */
package com.torveria.duapp.libs.seller_homes.common.api

internal object LoadResultObserveForever1 : () -> Unit {
    override fun invoke() = Unit
}
