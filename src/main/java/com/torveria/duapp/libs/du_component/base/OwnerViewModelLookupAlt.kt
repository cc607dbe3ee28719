package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

/**
 * Resolves from the owner's store under key(), reading factory() and key() again on each call.
 */
class OwnerViewModelLookupAlt(
    private val owner: LifecycleOwner,
    private val factory: () -> ViewModelProvider.Factory?,
    private val key: () -> String
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return if (owner is ViewModelStoreOwner) {
            runCatching {
                owner.viewModelStore.getViewModel(ViewModel::class.java, factory() ?: owner.getViewModelFactory(), key())
            }.onFailure {
                it.printStackTrace()
                it.reportError("viewmodel_create_exception", null)
            }.getOrNull() ?: InstallCallbackHelper.newInstanceOf(4, "VM", ViewModel::class.java, null, null) as ViewModel
        } else {
            ReflectionHelper.findConstructor("target LifecycleOwner not ViewModelStoreOwner", 4, "VM", ViewModel::class.java, null).newInstance() as ViewModel;
        }
    }
}
