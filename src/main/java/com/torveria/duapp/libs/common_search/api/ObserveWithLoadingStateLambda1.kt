/*
 * A callback that accepts a Result2.Error and ignores it.
 */
package com.torveria.duapp.libs.common_search.api

internal object ObserveWithLoadingStateLambda1 : (Result2.Error) -> Unit{
    override fun invoke(it: Result2.Error) = Unit
}
