/*
 * Wraps one LifecycleOwner as a no-argument function that returns that same owner on every call.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner

internal class CpViewModelOwner(private val owner: LifecycleOwner) : () -> LifecycleOwner {
    override fun invoke(): LifecycleOwner {
        return owner
    }
}
