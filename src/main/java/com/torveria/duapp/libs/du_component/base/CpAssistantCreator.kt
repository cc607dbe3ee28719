/*
 * Produces an instance for a LifecycleOwner. A supplied factory wins, then a public constructor
 * taking a LifecycleOwner, then a no-argument declared constructor. Only NoSuchMethodException is
 * caught at each reflective step, and when both lookups fail it becomes an
 * IllegalArgumentException.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner

class CpAssistantCreator(private val factory: ((LifecycleOwner) -> Any)?, private val owner: LifecycleOwner) : Function0<Any> {
    public override fun invoke(): Any {
        // The factory returns a non-null value, so this branch is skipped only when no factory was
        // supplied.
        factory?.invoke(owner)?.let { it ->
            return it
        }
        try {
            return Any::class.java.getConstructor(LifecycleOwner::class.java).newInstance(owner)
        } catch (ignore: NoSuchMethodException) {
        }
        try {
            return Any::class.java.getDeclaredConstructor().newInstance()
        } catch (ignore: NoSuchMethodException) {
            throw IllegalArgumentException(Any::class.java.simpleName + " must have a (LifecycleOwner) or no-arg constructor, or provide a custom factory")
        }
    }
}
