/*
 * Resolves a CommonSearchResultViewModel for whatever LifecycleOwner a supplier returns, using
 * that owner's store and falling back when it has none or the lookup fails.
 */
package com.torveria.duapp.libs.common_search.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.libs.du_component.base.ViewModelFallback
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel
import com.torveria.duapp.common.extension.getViewModelFactory
import com.torveria.duapp.libs.du_component.base.reportError

private class CommonSearchFromProvider14(private val function: () -> Any?) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The supplier runs on every invoke; a non-null result that is not a LifecycleOwner throws
        // here, while null passes through.
        val owner = function.invoke() as LifecycleOwner?
        return if (owner is ViewModelStoreOwner) {
            runCatching {
                owner.viewModelStore.getViewModel(CommonSearchResultViewModel::class.java, owner.getViewModelFactory(), null)
            }
                .onFailure {
                    // A failed lookup is printed and reported, then a fresh instance is built by
                    // reflection outside the store.
                    it.printStackTrace()
                    it.reportError("viewmodel_create_exception", null)
                }
                .getOrNull() ?: CommonSearchResultViewModel::class.java.getDeclaredConstructor().newInstance()
        } else {
            // A null owner also lands here, with this same message.
            ViewModelFallback.create(CommonSearchResultViewModel::class.java, "target LifecycleOwner not ViewModelStoreOwner", null, null) as ViewModel
        }
    }
}
