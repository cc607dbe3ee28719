/*
 * Wraps a LifecycleOwner as a no-argument function returning that same owner.
 */
package com.torveria.duapp.libs.common_search.activity

import androidx.lifecycle.LifecycleOwner

private class ActivityViewModelOwner11(private val owner: LifecycleOwner) : () -> LifecycleOwner {
    override fun invoke(): LifecycleOwner = owner
}
