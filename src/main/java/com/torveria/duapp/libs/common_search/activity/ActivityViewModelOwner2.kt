/*
 * Wraps a LifecycleOwner as a no-argument function that hands back that owner.
 */
package com.torveria.duapp.libs.common_search.activity

import androidx.lifecycle.LifecycleOwner

private class ActivityViewModelOwner2(private val owner: LifecycleOwner) : () -> LifecycleOwner {
    override fun invoke(): LifecycleOwner = owner
}
