/*
 * Attaches a LifecycleViewModelAttachObserver to whatever LifecycleOwner it is given, one new
 * observer per call.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.lifecycle.LifecycleOwner

internal class AttachViewOwnerFunction : Function1<LifecycleOwner, Unit> {

    override fun invoke(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        // The same lifecycle the observer listens to is handed to it, so it can remove itself on
        // ON_DESTROY.
        lifecycle.addObserver(LifecycleViewModelAttachObserver(lifecycle))
    }
}
