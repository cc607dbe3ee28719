/*
 * Looks up a ViewModel in the store of the parent owner recorded on a view. The view's
 * R.id.recyclerItemLifecycleOwnerTag tag must hold a RecyclerItemLifecycleOwner whose
 * parentLifecycleOwner is a ViewModelStoreOwner. Lookup failures are reported and replaced by a
 * new instance, but a missing tag or parent throws.
 */
package com.torveria.duapp.libs.du_component.base

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.libs.du_component.recyclerView.RecyclerItemLifecycleOwner
import com.torveria.duapp.common.extension.getViewModelFactory

private class ParentViewModelFromTag(
	private val view: View,
	private val factory: () -> ViewModelProvider.Factory?,
	private val key: () -> String
) : Function0<ViewModel> {

	override fun invoke(): ViewModel {
		// A missing tag, a tag of another type or a null parent all leave lifecycleOwner null,
		// which fails the check below.
		val lifecycleOwnerTag = view.getTag(R.id.recyclerItemLifecycleOwnerTag)
				as? RecyclerItemLifecycleOwner
		val lifecycleOwner = lifecycleOwnerTag?.parentLifecycleOwner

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
			throw IllegalAccessException("View not attach to RecyclerItemLifecycleOwner")
		}
	}
}
