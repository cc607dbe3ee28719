/*
 * Starts an empty coroutine in the given scope; its body waits until the lifecycle is at least
 * RESUMED.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.lifecycle.LifecycleCoroutineScope

internal class ViewLaunchWhenResumedFunction : (LifecycleCoroutineScope) -> Unit {
    override fun invoke(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launchWhenResumed {

        }
    }
}
