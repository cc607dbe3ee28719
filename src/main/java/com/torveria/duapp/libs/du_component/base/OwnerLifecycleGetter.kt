package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner

private class OwnerLifecycleGetter(private val owner: LifecycleOwner) : Function0<LifecycleOwner> {

	/**
	 * Returns the same owner reference captured at construction on every call.
	 */
	override fun invoke(): LifecycleOwner {
		return owner
	}
}

/** Where a component's own view model lives: its base owner. */
internal fun cpViewModelOwnerSource(owner: LifecycleOwner): () -> LifecycleOwner = OwnerLifecycleGetter(owner)
