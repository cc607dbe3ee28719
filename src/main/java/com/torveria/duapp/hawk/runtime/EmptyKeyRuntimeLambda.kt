/*
 * Predicate matching blank runtimes, whose configured app id is empty, exposed as a shared
 * companion instance.
 */
package com.torveria.duapp.hawk.runtime

internal class EmptyKeyRuntimeLambda : Function1<HawkRuntime, Boolean> {
    override
    fun invoke(runtime: HawkRuntime): Boolean {
        return runtime.mAppConfig.appId.isEmpty()
    }

    companion object {
        val instance: EmptyKeyRuntimeLambda = EmptyKeyRuntimeLambda()
    }
}
