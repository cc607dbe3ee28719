/*
 * Builds a ViewModel by invoking, with a null argument, a constructor that
 * ReflectionHelper.findConstructor locates.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.ViewModel

internal object NoOwnerViewModelFallback : Function0<ViewModel> {

	override fun invoke(): ViewModel {
		return ReflectionHelper.findConstructor(
			"target LifecycleOwner is Null",
			4,
			"VM",
			ViewModel::class.java,
			null
		).newInstance(null) as ViewModel
	}
}
