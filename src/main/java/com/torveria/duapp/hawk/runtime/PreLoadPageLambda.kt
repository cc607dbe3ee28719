/*
 * Predicate that returns true when a runtime's configured app id is null.
 */
package com.torveria.duapp.hawk.runtime

internal class PreLoadPageLambda() : Function1<HawkRuntime, Boolean> {

    override fun invoke(runtime: HawkRuntime): Boolean {
        return runtime.mAppConfig.appId == null
    }
}
