package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

class RequireParentFragmentViewModelInlined5  (
    private val owner: LifecycleOwner,
    private val factory: () -> ViewModelProvider.Factory?,
    private val key: () -> String?,
) : (() -> ViewModel) {

    override fun invoke(): ViewModel {
        // Owners without a ViewModelStore never touch a store; they get the instance built through
        // ReflectionHelper.findConstructor instead.
        if (owner !is ViewModelStoreOwner) {
            return (ReflectionHelper.findConstructor("target LifecycleOwner not ViewModelStoreOwner", 4, "VM", ViewModel::class.java, null).newInstance() as ViewModel)
        }

        // A failed store lookup is reported and replaced by a fallback instance
        return runCatching {
            val viewModelStore = owner.viewModelStore
            // A non-null factory() takes precedence over the owner's factory; factory and key are
            // evaluated on each call, not at construction.
            getViewModel(viewModelStore, ViewModel::class.java, factory() ?: owner.getViewModelFactory(), key())
        }.onFailure {
            it.printStackTrace()
            reportError(it, "viewmodel_create_exception", null)
        }.getOrNull() ?: (newInstanceOf(4, "VM", ViewModel::class.java, null, null))
    }
}
