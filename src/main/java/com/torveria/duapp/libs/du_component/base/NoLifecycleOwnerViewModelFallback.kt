/*
 * Supplies a ViewModel from a constructor located by ReflectionHelper.findConstructor, called
 * through newInstance with null and cast to ViewModel.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.ViewModel

private object NoLifecycleOwnerViewModelFallback : Function0<ViewModel> {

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
