/*
 * Supplier that hands back the same wrapped lifecycle owner on every call.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner

class CpParentViewModelMayNullOwner(private val owner: LifecycleOwner) : () -> LifecycleOwner {
    override operator fun invoke(): LifecycleOwner = owner
}
