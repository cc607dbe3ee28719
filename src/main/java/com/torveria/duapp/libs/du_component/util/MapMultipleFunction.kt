/*
 * Function from an array of values to V; invoking it throws NullPointerException.
 */
package com.torveria.duapp.libs.du_component.util

internal class MapMultipleFunction<V> : (Array<Any?>) -> V {
    override fun invoke(input: Array<Any?>): V {
        throw NullPointerException()
    }
}
