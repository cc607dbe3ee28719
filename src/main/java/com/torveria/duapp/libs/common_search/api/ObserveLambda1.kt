/*
 * A callback object that takes no arguments and does nothing.
 */
package com.torveria.duapp.libs.common_search.api

internal object ObserveLambda1 : () -> Unit{
    override fun invoke() = Unit
}
