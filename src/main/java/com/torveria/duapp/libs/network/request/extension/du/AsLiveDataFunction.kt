/*
 * Callback for a DuResult of any type; throws NullPointerException for every input.
 */
package com.torveria.duapp.libs.network.request.extension.du

internal class AsLiveDataFunction : (DuResult<*, *>) -> Unit {
    override fun invoke(result: DuResult<*, *>) {
        throw NullPointerException()
    }
}
