/*
 * Fetches a ViewModel from the ViewModelStore of the LifecycleOwner it was built with, keyed by
 * the string the key lambda returns at call time. If the owner has no store, the result comes from
 * a ReflectionHelper constructor instead.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

private class OwnerViewModelLoader(
	private val owner: LifecycleOwner,
	private val factory: () -> ViewModelProvider.Factory?,
	private val key: () -> String
) : Function0<ViewModel> {

	override fun invoke(): ViewModel {
		val storeOwner = owner
		return if (storeOwner is ViewModelStoreOwner) {
			val result = runCatching {
				storeOwner.viewModelStore.getViewModel(
					cls = ViewModel::class.java,
					factory = factory.invoke() ?: storeOwner.getViewModelFactory(),
					key = key.invoke()
				)
			}
			// Any throw from factory.invoke(), key.invoke() or getViewModel lands here; it is
			// printed and reported as viewmodel_create_exception before the fallback.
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
