/*
 * Resolves a ViewModel from a fixed LifecycleOwner. A ViewModelStoreOwner supplies it from its
 * ViewModelStore under a key, and any other owner gets one built through ReflectionHelper. The
 * factory and key are lambdas read on every invoke.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

private class OwnerViewModelCreator(
	private val owner: LifecycleOwner,
	private val factory: () -> ViewModelProvider.Factory?,
	private val key: () -> String
) : Function0<ViewModel> {

	override fun invoke(): ViewModel {
		val storeOwner = owner
		return if (storeOwner is ViewModelStoreOwner) {
			val result = runCatching {
				// This call runs inside runCatching, so a throw from the factory or key lambda is
				// caught and reported like a store failure; a null factory means the owner's
				// default factory is used.
				storeOwner.viewModelStore.getViewModel(
					cls = ViewModel::class.java,
					factory = factory.invoke() ?: storeOwner.getViewModelFactory(),
					key = key.invoke()
				)
			}
			result.exceptionOrNull()?.let {
				it.printStackTrace()
				it.reportError("viewmodel_create_exception", null)
			}
			// Creation failed: fall back to a new instance
			result.getOrNull() ?: InstallCallbackHelper.newInstanceOf(
				4,
				"VM",
				ViewModel::class.java,
				null,
				null
			) as ViewModel
		} else {
			ReflectionHelper.findConstructor(
				"target LifecycleOwner not ViewModelStoreOwner",
				4,
				"VM",
				ViewModel::class.java,
				null
			).newInstance(null) as ViewModel
		}
	}
}
