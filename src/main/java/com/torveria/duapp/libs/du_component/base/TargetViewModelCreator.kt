/*
 * Resolves a ViewModel from whichever LifecycleOwner the target lambda returns when invoked, so
 * the owner can differ between calls or be null. A ViewModelStoreOwner serves it from its
 * ViewModelStore under the current key; a null or storeless owner gets one built through
 * ReflectionHelper.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

private class TargetViewModelCreator(
	private val target: () -> LifecycleOwner?,
	private val factory: () -> ViewModelProvider.Factory?,
	private val key: () -> String
) : Function0<ViewModel> {

	override fun invoke(): ViewModel {
		// The target is read once per invoke; null fails the is-check below and takes the
		// ReflectionHelper branch, just like an owner without a store.
		val lifecycleOwner = target.invoke()
		return if (lifecycleOwner is ViewModelStoreOwner) {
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
