/*
 * Wraps a fixed LifecycleOwner as a function that returns it on every call.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner

class ActivityOwnerSupplier(private val owner: LifecycleOwner) : () -> LifecycleOwner {
    override fun invoke(): LifecycleOwner {
        return owner
    }
}
