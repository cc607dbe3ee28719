/*
 * Starts a coroutine with an empty body in the given lifecycle scope, which cancels it when the
 * lifecycle is destroyed.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

internal class ViewLaunchFunction : (LifecycleCoroutineScope) -> Unit {
    override fun invoke(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
        }
    }
}
