package com.torveria.duapp.libs.du_component.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

private class ParentFragmentOrActivity(private val owner: LifecycleOwner) : Function0<Any?> {

	override fun invoke(): Any? {
		// The owner must be a Fragment or the cast throws; the activity may be null when detached.
		return (owner as Fragment).parentFragment ?: (owner as Fragment).activity
	}
}
