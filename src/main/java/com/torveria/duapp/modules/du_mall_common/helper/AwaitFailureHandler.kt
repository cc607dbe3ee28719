/*
 * A one-argument callback that receives a Throwable and returns a nullable value.
 */
package com.torveria.duapp.modules.du_mall_common.helper

internal class AwaitFailureHandler : Function1<Throwable, Any?> {
    override operator fun invoke(it: Throwable): Any? {
        throw NullPointerException()
    }

}
