/*
 * A no-argument function object whose every call throws NullPointerException and never returns a
 * value.
 */
package com.torveria.duapp.libs.web.core.uc.net

internal class HttpClientLambda : () -> Any {
    override fun invoke(): Any {
        throw NullPointerException()
    }
}
