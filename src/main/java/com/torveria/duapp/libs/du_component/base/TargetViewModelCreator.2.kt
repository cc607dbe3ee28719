package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

/**
 * The owner comes from a supplier, so it can differ between calls.
 */
internal class TargetViewModelCreator(
        private val targetOwner: () -> LifecycleOwner,
        private val factory: () -> ViewModelProvider.Factory?,
        private val key: () -> String?) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Read on each invoke, so the owner can be chosen after this creator is built.
        val owner = targetOwner.invoke()
        return if (owner is ViewModelStoreOwner) {
            runCatching {
                // Store access sits inside runCatching, so a failure here also takes the
                // reflective fallback.
                val viewModelStore = owner.viewModelStore
                getViewModel(
                        viewModelStore,
                        ViewModel::class.java,
                        factory.invoke() ?: owner.getViewModelFactory(),
                        key.invoke()
                )
            }.onFailure {
                it.printStackTrace()
                it.reportError("viewmodel_create_exception", null)
            }.getOrNull() ?: InstallCallbackHelper.newInstanceOf(
                    4,
                    "VM",
                    ViewModel::class.java,
                    null,
                    null) as ViewModel
        } else {
            // An owner without a ViewModelStore is reported, then the ViewModel is built directly.
            ReflectionHelper.findConstructor(
                    "target LifecycleOwner not ViewModelStoreOwner",
                    4,
                    "VM",
                    ViewModel::class.java,
                    null) .newInstance() as ViewModel
        }
    }
}
