/*
 * Supplies a lifecycle owner on each call by treating the wrapped owner as a
 * RecyclerItemLifecycleOwner; the cast throws for any other owner type.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.libs.du_component.recyclerView.RecyclerItemLifecycleOwner

class CpParentViewModelMayNullLifecycleOwner(private val owner: LifecycleOwner) : () -> LifecycleOwner? {
    /**
     * Prefers the parent lifecycle owner, then the parent activity only if it is a LifecycleOwner,
     * else null.
     */
    override operator fun invoke(): LifecycleOwner? =
        (owner as RecyclerItemLifecycleOwner).parentLifecycleOwner ?: (owner as RecyclerItemLifecycleOwner).parentActivity as? LifecycleOwner
}
