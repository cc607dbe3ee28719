package com.torveria.duapp.libs.du_component.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

private class ParentFragmentOrActivity(private val owner: LifecycleOwner) : Function0<Any?> {

	override fun invoke(): Any? {
		// The owner must be a Fragment or the cast throws; the activity may be null when detached.
		return (owner as Fragment).parentFragment ?: (owner as Fragment).activity
	}
}

/** Where a fragment component's parent view model lives: the parent fragment, else the activity. */
internal fun cpParentOwnerSourceFragment(owner: LifecycleOwner): () -> LifecycleOwner? {
	val source = ParentFragmentOrActivity(owner)
	return { source() as LifecycleOwner? }
}
