/*
 * Function-object form of checkLiveData, which throws IllegalArgumentException in debug builds.
 */
package com.torveria.duapp.libs.network.request.extension.du

internal class DispatchLiveDataCheckFunction : (DuResult<*, *>) -> Unit {
    override fun invoke(result: DuResult<*, *>) {
        checkLiveData(result)
    }
}
