package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

/**
 * Resolves a ViewModel from a fixed owner's store, falling back to reflective construction when
 * that fails.
 */
internal class OwnerViewModelCreator(
        private val owner: LifecycleOwner,
        private val factory: () -> ViewModelProvider.Factory?,
        private val key: () -> String?) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return if (owner is ViewModelStoreOwner) {
            runCatching {
                // A null factory from the supplier means the owner's default factory is used; the
                // key is passed through even when null.
                getViewModel(
                        owner.viewModelStore,
                        ViewModel::class.java,
                        factory.invoke() ?: owner.getViewModelFactory(),
                        key.invoke()
                )
            }.onFailure {
                it.printStackTrace()
                // Failures are printed and reported, then swallowed so the fallback below runs.
                it.reportError("viewmodel_create_exception", null)
            }.getOrNull() ?: InstallCallbackHelper.newInstanceOf(
                    4,
                    "VM",
                    ViewModel::class.java,
                    null,
                    null) as ViewModel
        } else {
            // An owner without a ViewModelStore cannot hold ViewModels, so report it and construct
            // directly.
            ReflectionHelper.findConstructor(
                    "target LifecycleOwner not ViewModelStoreOwner",
                    4,
                    "VM",
                    ViewModel::class.java,
                    null) .newInstance() as ViewModel
        }
    }
}
