/*
 * Builds a ViewModel from a fixed lifecycle owner. For a ViewModelStoreOwner it looks in that
 * store using the supplied factory, or the owner's default, and the supplied key. Lookup errors
 * are printed, reported as viewmodel_create_exception and replaced by the InstallCallbackHelper
 * instance.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

class CpRequireParentFragmentViewModelOwner(private val owner: LifecycleOwner, private val factory: () -> ViewModelProvider.Factory?, private val key: () -> String?) : () -> ViewModel {

    override operator fun invoke(): ViewModel {
        // A non-store owner returns early with a ReflectionHelper.findConstructor instance, skipping the
        // lookup and reporting no error.
        val viewModel = if (owner is ViewModelStoreOwner) {
            val target = owner
            // runCatching keeps an exception thrown by the factory or key lambda from escaping
            // invoke, so it takes the same fallback path as a failed lookup.
            val result = kotlin.runCatching {
                target.viewModelStore.getViewModel(
                    ViewModel::class.java,
                    (factory.invoke() ?: target.getViewModelFactory()),
                    key.invoke()
                )
            }
            result.onFailure {
                it.printStackTrace()
                reportError(it, "viewmodel_create_exception", null)
            }
            // A lookup that yields null also falls back to the InstallCallbackHelper instance.
            result.getOrNull() ?: InstallCallbackHelper.newInstanceOf(4, "VM", ViewModel::class.java, null, null) as ViewModel
        } else {
            return ReflectionHelper.findConstructor("target LifecycleOwner not ViewModelStoreOwner", 4, "VM", ViewModel::class.java, null).newInstance() as ViewModel
        }
        return viewModel
    }
}
