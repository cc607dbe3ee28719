/*
 * Result callback that creates a DuResultWrapper and then throws NullPointerException for any
 * DuResult.
 */
package com.torveria.duapp.libs.network.request.extension.du

internal class SubscribeResultFunction : (DuResult<*, *>) -> Unit {
    override fun invoke(result: DuResult<*, *>) {
        val wrapper = DuResultWrapper<Any, DuApiException>()
        throw NullPointerException()
    }
}
