/*
 * Singleton callback that accepts a RefreshState2.Finish, ignores it and returns Unit.
 */
package com.torveria.duapp.libs.seller_homes.common.api

internal object LoadResultObserve5 : (RefreshState2.Finish) -> Unit {
    override fun invoke(state: RefreshState2.Finish) = Unit
}
