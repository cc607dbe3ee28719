/*
 * Provides a shared function object that always returns null; cpParentOwnerSourceActivity hands it
 * out for every owner and ignores its argument.
 */
package com.torveria.duapp.libs.du_component.base

object NullParentProviderFirst : Function0<Nothing?> {

	override fun invoke(): Nothing? {
		return null
	}
}

/** An activity component has no parent owner. */
@Suppress("UNUSED_PARAMETER")
internal fun cpParentOwnerSourceActivity(owner: androidx.lifecycle.LifecycleOwner): () -> androidx.lifecycle.LifecycleOwner? = NullParentProviderFirst
