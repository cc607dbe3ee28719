/*
 * Starts an empty coroutine in the given scope; its body waits until the lifecycle is at least
 * CREATED.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.lifecycle.LifecycleCoroutineScope

internal class ViewLaunchWhenCreatedFunction : (LifecycleCoroutineScope) -> Unit {
    override fun invoke(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launchWhenCreated {

        }
    }
}
