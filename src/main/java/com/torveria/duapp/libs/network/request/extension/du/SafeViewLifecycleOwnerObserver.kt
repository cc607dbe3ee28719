/*
 * Observes LifecycleOwner values and throws NullPointerException on every value it receives.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

internal class SafeViewLifecycleOwnerObserver : Observer<LifecycleOwner> {
    override fun onChanged(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
