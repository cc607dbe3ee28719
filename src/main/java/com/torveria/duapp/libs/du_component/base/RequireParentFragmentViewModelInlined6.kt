/*
 * Obtains a ViewModel from the store of a lazily supplied owner and never returns null. Each
 * invoke calls the owner supplier once, and calls factory and key once each only when the owner
 * has a store. A missing store is reported and answered with a new anonymous ViewModel that no
 * store holds, and a failed lookup is printed, reported and answered the same way.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

class RequireParentFragmentViewModelInlined6(
    private val targetOwner: () -> LifecycleOwner?,
    private val factory: () -> ViewModelProvider.Factory?,
    private val key: () -> String?,
) : (() -> ViewModel) {

    override fun invoke(): ViewModel {
        val owner = targetOwner()
        // A null owner also fails this check and takes this reporting path.
        if (owner !is ViewModelStoreOwner) {
            LifecycleOwnerKt2.reportViewModelCreateException(IllegalStateException("target LifecycleOwner not ViewModelStoreOwner"))
            return object : ViewModel() {}
        }

        // A failed store lookup is reported and replaced by a fallback instance
        return runCatching {
            val viewModelStore = owner.viewModelStore
            // The supplied factory is used first; the owner's own factory is used only when it
            // yields null.
            getViewModel(viewModelStore, ViewModel::class.java, factory() ?: owner.getViewModelFactory(), key())
        }.onFailure {
            it.printStackTrace()
            reportError(it, "viewmodel_create_exception", null)
        }.getOrNull() ?: (object : ViewModel() {})
    }
}
