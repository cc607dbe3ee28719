/*
 * Adapts a one-argument callback into a method result by truncating the Number argument to Int, so
 * 2.7 becomes 2.
 */
package com.torveria.duapp.libs.du_hawk.channels

import app.channel.MethodResultImpl

class DialogIntResultCallback(private val result: MethodResultImpl) : (Any) -> Unit {
    override fun invoke(it: Any) {
        and(it)
    }

    private fun and(it: Any) {
        var e = it
        e = (e as Number).toInt()
        result.success(e)
    }
}
