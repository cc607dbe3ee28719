/*
 * A callback that accepts a SearchLoadState.Finish and ignores it.
 */
package com.torveria.duapp.libs.common_search.api

internal object ObserveLambda5 : (SearchLoadState.Finish) -> Unit{
    override fun invoke(it: SearchLoadState.Finish) = Unit
}
