/*
 * Predicate that matches a runtime whose configured app id equals appId.
 */
package com.torveria.duapp.hawk.runtime

internal class AppIdRuntimeLambda(val appId: String?) : Function1<HawkRuntime, Boolean> {
    override fun invoke(runtime: HawkRuntime): Boolean {
        return runtime.mAppConfig.appId == appId
    }
}
