/*
 * A private no-argument function object whose invoke returns a nullable value of any type.
 */
package com.torveria.duapp.libs.network.request.extension.du

private class DoAppHandlerResultLambda : Function0<Any?> {
    init {
        throw NullPointerException()
    }

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
