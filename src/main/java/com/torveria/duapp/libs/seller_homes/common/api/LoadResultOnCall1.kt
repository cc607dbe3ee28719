/*
 * Singleton no-argument callback whose invoke is a no-op.
 */
package com.torveria.duapp.libs.seller_homes.common.api

internal object LoadResultOnCall1 : () -> Unit {
    override fun invoke() = Unit
}
