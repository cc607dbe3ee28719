/*
 * Starts an empty coroutine in the given scope; its body waits until the lifecycle is at least
 * STARTED.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.lifecycle.LifecycleCoroutineScope

internal class ViewLaunchWhenStartedFunction : (LifecycleCoroutineScope) -> Unit {
    override fun invoke(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launchWhenStarted {

        }
    }
}
