/*
 * Fetches a ViewModel from the owner that the target lambda produces, using the factory lambda's
 * result or, when that is null, the owner's default factory. Store failures are printed, reported
 * and replaced by a fresh instance; owners lacking a ViewModelStore, including null, go through
 * ReflectionHelper.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

private class TargetViewModelLoader(
	private val target: () -> LifecycleOwner?,
	private val factory: () -> ViewModelProvider.Factory?,
	private val key: () -> String
) : Function0<ViewModel> {

	override fun invoke(): ViewModel {
		val lifecycleOwner = target.invoke()
		return if (lifecycleOwner is ViewModelStoreOwner) {
			// runCatching also covers the factory and key lambdas, so their exceptions follow the
			// same report-and-fallback path rather than escaping invoke.
			val result = runCatching {
				lifecycleOwner.viewModelStore.getViewModel(
					cls = ViewModel::class.java,
					factory = factory.invoke() ?: lifecycleOwner.getViewModelFactory(),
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
