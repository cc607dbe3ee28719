/*
 * Resolves a ViewModel from an owner fetched from a provider lambda on every call, so the owner
 * may change between calls. Store-holding owners are queried with the supplied or owner factory
 * and key. Failures are printed, reported and replaced via InstallCallbackHelper. Other owners get
 * a ReflectionHelper-built instance.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

class ProvidedOwnerViewModelLookupAlt(
    private val ownerProvider: () -> Any?,
    private val factory: () -> ViewModelProvider.Factory?,
    private val key: () -> String
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The cast throws for a non-null value that is not a LifecycleOwner; a null owner fails
        // the store check and takes the ReflectionHelper branch.
        return (ownerProvider() as LifecycleOwner?).run {
            if (this is ViewModelStoreOwner) {
                runCatching {
                    this.viewModelStore.getViewModel(ViewModel::class.java, factory() ?: this.getViewModelFactory(), key())
                }.onFailure {
                    it.printStackTrace()
                    it.reportError("viewmodel_create_exception", null)
                }.getOrNull() ?: InstallCallbackHelper.newInstanceOf(4, "VM", ViewModel::class.java, null, null) as ViewModel
            } else {
                ReflectionHelper.findConstructor("target LifecycleOwner not ViewModelStoreOwner", 4, "VM", ViewModel::class.java, null).newInstance() as ViewModel;

            }
        }
    }
}
